/*
 * Signals a successful driver NetCarLicense save by setting the string "success".
 */
package com.obnevio.general_framework.viewmodel

internal fun AuthenticationViewModel.handleSaveDriverNetCarLicenseSuccess() {
    mSaveDriverNetCarLicenseSuccess.value = "success"
}
