package com.obnevio.general_framework.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Nothing to do once the request has finished.
 */
suspend fun CoroutineScope.doSubmitOrderStarDone() {
}
