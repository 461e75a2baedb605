package com.obnevio.general_framework.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Completion callback for path point uploads; runs no work.
 */
internal class UploadPathPointCompleteHandler {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing to do when the upload path point request completes
    }
}
