package com.obnevio.general_framework.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Completion callback for the order count request. It takes a scope but never uses it.
 */
internal class AppointmentOrderCountEmptyAction(
){
    // Nothing to do on completion.
    suspend operator fun invoke(scope: CoroutineScope) {
    }
}
