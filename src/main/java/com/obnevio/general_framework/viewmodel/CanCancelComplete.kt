/*
 * Completion hook for the can-cancel request; its body is empty, so it changes nothing.
 */
package com.obnevio.general_framework.viewmodel

internal suspend fun MainViewModel.canCancelComplete() {
}
