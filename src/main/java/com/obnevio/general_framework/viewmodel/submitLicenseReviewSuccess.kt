/*
 * Stores the fixed string "success" in mSubmitLicenseReviewSuccess, passing on no response data.
 */
package com.obnevio.general_framework.viewmodel

private fun AuthenticationViewModel.submitLicenseReviewSuccess() {
    mSubmitLicenseReviewSuccess.value = "success"
}
