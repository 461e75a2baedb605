/*
 * Stores the fixed string "success" in mSaveVehicleTransCertificateInfoSuccess, passing on no
 * response data.
 */
package com.obnevio.general_framework.viewmodel

private fun AuthenticationViewModel.saveVehicleTransCertificateInfoSuccess() {
    mSaveVehicleTransCertificateInfoSuccess.value = "success"
}
