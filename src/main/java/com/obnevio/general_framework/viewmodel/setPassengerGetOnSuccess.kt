/*
 * Signals a successful passenger get-on by setting mPassengerGetOnSuccess to "success".
 */
package com.obnevio.general_framework.viewmodel

fun MainViewModel.setPassengerGetOnSuccess() {
    mPassengerGetOnSuccess.value = "success"
}
