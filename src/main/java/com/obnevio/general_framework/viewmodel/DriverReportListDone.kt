package com.obnevio.general_framework.viewmodel

/**
 * Completion hook for the driver report list request; does nothing.
 */
suspend fun MainViewModel.driverReportListDone(){
    // Nothing to do once the request has finished.
}
