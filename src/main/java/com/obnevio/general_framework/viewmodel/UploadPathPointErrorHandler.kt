package com.obnevio.general_framework.viewmodel

import com.obnevio.lib_base.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * Error callback for path point uploads; no field of MainViewModel changes on failure.
 */
internal class UploadPathPointErrorHandler {
    internal suspend operator fun invoke(
        scope: CoroutineScope,
        throwable: ResponseThrowable
    ) {
        // Errors from the upload path point request are ignored
    }
}
