/*
 * Takes a ResponseThrowable for the accept call; the body is empty, so no state changes.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.lib_base.network.ResponseThrowable

internal suspend fun MainViewModel.acceptAppointmentOrderStatusFailure(throwable: ResponseThrowable) {

}
