/*
 * Signals logout success by putting a fixed string into loginOutSuccess.
 */
package com.obnevio.general_framework.viewmodel

internal suspend fun UserViewModel.postLoginOutSuccess() {
    loginOutSuccess.value = "success"
}
