/*
 * Forwards the TravelLicenseOcrBean payload from response.data to mTravelLicenseOcrSuccess as it
 * is, without checking the error fields.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.TravelLicenseOcrBean

fun AuthenticationViewModel.postTravelLicenseOcrSuccess(response: HttpResult<TravelLicenseOcrBean>) {
    val fileServiceConfigBean = response.data
    mTravelLicenseOcrSuccess.value = fileServiceConfigBean
}
