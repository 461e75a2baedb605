package com.obnevio.general_framework.viewmodel

import com.obnevio.lib_base.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * Request errors need no further handling here.
 */
suspend fun CoroutineScope.doStartAppointOrderErrorHandler(throwable: ResponseThrowable) {
}
