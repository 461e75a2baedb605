/*
 * Reports a failed home certificate check by storing a ResponseThrowable of the response's error
 * code and message in mHomeCertificateError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * 检查首页证明 失败
 * @param response HttpResult<Boolean>
 */
fun LoginViewModel.postHomeCertificateError(response: HttpResult<Boolean>) {
    mHomeCertificateError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
