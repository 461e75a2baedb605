/*
 * Reports a failed token validity check by wrapping the response's error code and message in a
 * ResponseThrowable on checkTokenError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverDetail
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * 检查Token 是否失效 失败
 * @param response HttpResult<DriverDetail>
 */
fun LoginViewModel.postCheckTokenError(response: HttpResult<DriverDetail>) {
    // The DriverDetail payload is not read on this path.
    checkTokenError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
