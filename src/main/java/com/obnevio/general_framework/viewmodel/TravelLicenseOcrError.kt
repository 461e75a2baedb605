/*
 * Turns a TravelLicenseOcrBean response's errorCode and errorMsg into a ResponseThrowable for
 * mTravelLicenseOcrError; the caller must already have judged the response a failure.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.TravelLicenseOcrBean
import com.obnevio.lib_base.network.ResponseThrowable

fun AuthenticationViewModel.postTravelLicenseOcrError(response: HttpResult<TravelLicenseOcrBean>) {
    val responseThrowable = ResponseThrowable(response.errorCode, response.errorMsg)
    mTravelLicenseOcrError.value = responseThrowable
}
