/*
 * Converts the errorCode and errorMsg of a VehicleTravelLicensDetailBo response into a
 * ResponseThrowable held by mVehicleTravelLicensDetailBoError; whether the request failed is
 * decided by the caller.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.VehicleTravelLicensDetailBo
import com.obnevio.lib_base.network.ResponseThrowable

fun AuthenticationViewModel.postVehicleTravelLicensDetailBoError(response: HttpResult<VehicleTravelLicensDetailBo>) {
    val responseThrowable = ResponseThrowable(response.errorCode, response.errorMsg)
    mVehicleTravelLicensDetailBoError.value = responseThrowable
}
