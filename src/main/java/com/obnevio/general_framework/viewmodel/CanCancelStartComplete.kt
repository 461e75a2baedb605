/*
 * Completion hook for the cancel-start request; its body is empty, so it changes nothing.
 */
package com.obnevio.general_framework.viewmodel

internal suspend fun MainViewModel.canCancelStartComplete() {
}
