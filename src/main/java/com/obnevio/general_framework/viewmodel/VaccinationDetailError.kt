/*
 * Records a failed vaccination detail request as a ResponseThrowable built from errorCode and
 * errorMsg in mVaccinationDetailError; no success check is made here.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.VaccinationCertificateBean
import com.obnevio.lib_base.network.ResponseThrowable

fun AuthenticationViewModel.postVaccinationDetailError(response: HttpResult<VaccinationCertificateBean>) {
    val responseThrowable = ResponseThrowable(response.errorCode, response.errorMsg)
    mVaccinationDetailError.value = responseThrowable
}
