/*
 * Reports a failed TransCertificateBo request by assigning a ResponseThrowable, made from
 * errorCode and errorMsg, to mTransCertificateBoError; nothing here checks that the response
 * really failed.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.TransCertificateBo
import com.obnevio.lib_base.network.ResponseThrowable

fun AuthenticationViewModel.postTransCertificateBoError(response: HttpResult<TransCertificateBo>) {
    val responseThrowable = ResponseThrowable(response.errorCode, response.errorMsg)
    mTransCertificateBoError.value = responseThrowable
}
