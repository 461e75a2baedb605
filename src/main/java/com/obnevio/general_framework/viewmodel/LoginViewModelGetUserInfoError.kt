/*
 * Wraps the error code and message of a failed user-info response in a ResponseThrowable and
 * stores it in the view model's mDriverUserInfoError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverUserInfoBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

class LoginViewModelGetUserInfoError(val viewModel: LoginViewModel, val response: HttpResult<DriverUserInfoBean>) {
    fun invoke() {
        viewModel.mDriverUserInfoError.value = ResponseThrowable(response.errorCode,response.errorMsg)
    }
}
