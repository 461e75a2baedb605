/*
 * Completion hook for the tag-list request; its body is empty, so it changes nothing.
 */
package com.obnevio.general_framework.viewmodel

internal suspend fun MainViewModel.assessTagListComplete() {
}
