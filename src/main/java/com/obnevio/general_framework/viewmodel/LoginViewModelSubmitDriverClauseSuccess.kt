/*
 * Stores the fixed text success in the view model's mSubmitDriverClauseSuccess.
 */
package com.obnevio.general_framework.viewmodel

class LoginViewModelSubmitDriverClauseSuccess(val viewModel: LoginViewModel) {
    fun invoke() {
        viewModel.mSubmitDriverClauseSuccess.value = "success"
    }
}
