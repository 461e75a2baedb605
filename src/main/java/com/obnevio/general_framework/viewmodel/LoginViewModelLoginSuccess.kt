/*
 * Copies the data of a successful login response into the view model's mLoginUser, replacing
 * whatever it held before.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.LoginBean

class LoginViewModelLoginSuccess(val viewModel: LoginViewModel, val response: HttpResult<LoginBean>) {
    fun invoke() {
        viewModel.mLoginUser.value = response.data
    }
}
