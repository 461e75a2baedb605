package com.obnevio.general_framework.viewmodel

/**
 * @des 完成处理
 */
internal class AcceptAppointmentStatusCompletion {
    /**
     * Empty body; calling it changes no state on MainViewModel.
     */
    operator fun invoke() {
    }
}
