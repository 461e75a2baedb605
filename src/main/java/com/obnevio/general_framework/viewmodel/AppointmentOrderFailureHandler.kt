/*
 * Receives the scope and the throwable but uses neither, so a failed appointment-order request
 * leaves model state unchanged.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.lib_base.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal class AppointmentOrderFailureHandler(
){
    // Request failures are ignored.
    suspend operator fun invoke(scope: CoroutineScope,throwable: ResponseThrowable) {
    }
}
