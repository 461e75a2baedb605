/*
 * Reports a failed SMS verification code request by storing a ResponseThrowable of the response's
 * error code and message in smSError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * 获取短信验证码接口 失败
 * @param response HttpResult<String>
 */
fun LoginViewModel.postSmsVerifyError(response: HttpResult<String>) {
    smSError.value = ResponseThrowable(response.errorCode,response.errorMsg+"")
}
