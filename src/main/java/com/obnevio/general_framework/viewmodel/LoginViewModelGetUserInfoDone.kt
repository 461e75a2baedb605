/*
 * Has an invoke method with an empty body, so calling it changes no state.
 */
package com.obnevio.general_framework.viewmodel

class LoginViewModelGetUserInfoDone {
    fun invoke() {
    }
}
