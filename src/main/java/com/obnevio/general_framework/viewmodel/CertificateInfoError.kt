/*
 * Turns a failed certificate review-result response into an error value on the authentication view
 * model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.AuthenticationStatusBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * 功能：获取资质证明审核结果-Error方法
 */
internal fun AuthenticationViewModel.postCertificateInfoError(response: HttpResult<AuthenticationStatusBean>) {
    // Only the error code and message are carried into the error value; any status payload is
    // ignored.
    mCertificateInfoError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
