/*
 * Assigns the Boolean data of a successful check-code verification response, which can be null, to
 * the view model's success holder.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

/**
 * @Description 校验成功返回
 */
internal fun LoginViewModel.verifyCheckCodeSuccess(response: HttpResult<Boolean?>) {
    mverifyCheckCodeDtoSuccess.value = response.data
}
