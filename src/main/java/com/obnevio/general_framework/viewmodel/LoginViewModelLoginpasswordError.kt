/*
 * On a failed password-login response, builds a ResponseThrowable from its error code and message
 * and stores it in the view model's mLoginpasswordErrMsg.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.LoginBean
import com.obnevio.lib_base.network.ResponseThrowable

class LoginViewModelLoginpasswordError(val viewModel: LoginViewModel, val response: HttpResult<LoginBean>) {
    fun invoke() {
        viewModel.mLoginpasswordErrMsg.value = ResponseThrowable(response.errorCode,response.errorMsg)
    }
}
