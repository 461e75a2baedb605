/*
 * Stores the fixed string "success" in mSaveVccinationInfoSuccess, passing on no response data.
 */
package com.obnevio.general_framework.viewmodel

private fun AuthenticationViewModel.saveVccinationInfoSuccess() {
    mSaveVccinationInfoSuccess.value = "success"
}
