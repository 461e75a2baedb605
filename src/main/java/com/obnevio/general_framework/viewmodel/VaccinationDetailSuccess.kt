/*
 * Places the VaccinationCertificateBean found in response.data into mVaccinationDetailSuccess; the
 * response's error code and message are not kept.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.VaccinationCertificateBean

fun AuthenticationViewModel.postVaccinationDetailSuccess(response: HttpResult<VaccinationCertificateBean>) {
    val fileServiceConfigBean = response.data
    mVaccinationDetailSuccess.value = fileServiceConfigBean
}
