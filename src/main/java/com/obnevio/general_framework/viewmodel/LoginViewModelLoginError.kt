/*
 * On a failed login response, builds a ResponseThrowable from its error code and message and
 * stores it in the view model's mLoginErrMsg.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.LoginBean
import com.obnevio.lib_base.network.ResponseThrowable

class LoginViewModelLoginError(val viewModel: LoginViewModel, val response: HttpResult<LoginBean>) {
    fun invoke() {
        viewModel.mLoginErrMsg.value = ResponseThrowable(response.errorCode,response.errorMsg)
    }
}
