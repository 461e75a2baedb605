/*
 * Wraps the response's errorCode and errorMsg in a ResponseThrowable and stores it in
 * mSaveVehicleTransCertificateInfoError; being private, only this file can call it.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

private fun AuthenticationViewModel.saveVehicleTransCertificateInfoError(response: HttpResult<Void>) {
    mSaveVehicleTransCertificateInfoError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
