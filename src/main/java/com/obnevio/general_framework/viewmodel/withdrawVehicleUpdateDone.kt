package com.obnevio.general_framework.viewmodel

/**
 * Left empty on purpose; calling it changes no state in the view model.
 */
private fun AuthenticationViewModel.withdrawVehicleUpdateDone() {
    // Intentionally does nothing.
}
