/*
 * Stores the fixed string "success" in mWithdrawVehicleUpdateSuccess, passing on no response data.
 */
package com.obnevio.general_framework.viewmodel

private fun AuthenticationViewModel.withdrawVehicleUpdateSuccess() {
    mWithdrawVehicleUpdateSuccess.value = "success"
}
