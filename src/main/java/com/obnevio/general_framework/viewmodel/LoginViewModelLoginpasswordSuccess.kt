/*
 * Copies the data of a successful password-login response into the view model's
 * mLoginpasswordUser, replacing whatever it held before.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.LoginBean

class LoginViewModelLoginpasswordSuccess(val viewModel: LoginViewModel, val response: HttpResult<LoginBean>) {
    fun invoke() {
        viewModel.mLoginpasswordUser.value = response.data
    }
}
