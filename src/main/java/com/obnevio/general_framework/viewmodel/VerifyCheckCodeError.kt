/*
 * Turns a failed check-code verification response into a ResponseThrowable and assigns it to the
 * view model's verify-error holder.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * @Description 校验失败返回
 */
internal fun LoginViewModel.verifyCheckCodeError(response: HttpResult<Boolean?>) {
    // Joining errorMsg to "" gives a non-null message, and a null errorMsg shows up as the text
    // "null".
    mverifyCheckCodeDtoError.value =
        ResponseThrowable(
            response.errorCode,
            "" + response.errorMsg
        )
}
