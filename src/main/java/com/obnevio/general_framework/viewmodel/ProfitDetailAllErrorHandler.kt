package com.obnevio.general_framework.viewmodel

import com.obnevio.lib_base.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * Error callback for the profit detail request; takes the scope and throwable but leaves state
 * untouched.
 */
internal class ProfitDetailAllErrorHandler {
    internal suspend operator fun invoke(
        scope: CoroutineScope,
        throwable: ResponseThrowable
    ) {
        // Errors from the profit detail request are ignored
    }
}
