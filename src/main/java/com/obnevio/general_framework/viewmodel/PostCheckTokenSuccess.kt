/*
 * Reports a successful token check by storing the returned DriverDetail in checkTokenSuccess on
 * the login view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverDetail
import com.obnevio.general_framework.bean.HttpResult

/**
 * 检查Token 是否失效 成功
 * @param response HttpResult<DriverDetail>
 */
fun LoginViewModel.postCheckTokenSuccess(response: HttpResult<DriverDetail>) {
    checkTokenSuccess.value = response.data
}
