package com.obnevio.general_framework.viewmodel

// Nothing is done once the request has finished.
fun AuthenticationViewModel.postVehicleTravelLicensDetailBoDone() {
}
