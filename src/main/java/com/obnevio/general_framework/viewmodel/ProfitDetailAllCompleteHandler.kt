package com.obnevio.general_framework.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Completion callback for the profit detail request; intentionally empty.
 */
internal class ProfitDetailAllCompleteHandler {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing to do when the profit detail request completes
    }
}
