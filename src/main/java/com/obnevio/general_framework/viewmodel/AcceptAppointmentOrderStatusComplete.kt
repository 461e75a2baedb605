/*
 * Completion hook for accepting an appointment order status; its body is empty, so it changes no
 * state.
 */
package com.obnevio.general_framework.viewmodel

internal suspend fun MainViewModel.acceptAppointmentOrderStatusComplete() {
}
