/*
 * Hands the data payload of a TransCertificateBo response straight to mTransCertificateBoSuccess;
 * errorCode and errorMsg are dropped.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.TransCertificateBo

fun AuthenticationViewModel.postTransCertificateBoSuccess(response: HttpResult<TransCertificateBo>) {
    val fileServiceConfigBean = response.data
    mTransCertificateBoSuccess.value = fileServiceConfigBean
}
