/*
 * Copies the VehicleTravelLicensDetailBo reference from response.data into
 * mVehicleTravelLicensDetailBoSuccess; nothing else from the response is passed on.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.VehicleTravelLicensDetailBo

fun AuthenticationViewModel.postVehicleTravelLicensDetailBoSuccess(response: HttpResult<VehicleTravelLicensDetailBo>) {
    val fileServiceConfigBean = response.data
    mVehicleTravelLicensDetailBoSuccess.value = fileServiceConfigBean
}
