package com.obnevio.general_framework.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class UserMessageCompleteHandler {
    /**
     * Completion callback for user messages; intentionally empty.
     */
    internal suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing to do when the user message request completes
    }
}
