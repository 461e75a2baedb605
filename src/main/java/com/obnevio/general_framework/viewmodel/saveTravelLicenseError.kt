/*
 * Wraps the response's errorCode and errorMsg in a ResponseThrowable and stores it as the value of
 * mSaveTravelLicenseError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

private fun AuthenticationViewModel.saveTravelLicenseError(response: HttpResult<Void>) {
    mSaveTravelLicenseError.value = ResponseThrowable(response.errorCode,response.errorMsg)
}
