/*
 * Turns a failed password-change response, whose payload is a Boolean, into a ResponseThrowable
 * and stores it in the view model's mmodifyDriverPasswordDtoError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

class LoginViewModelModifyDriverPasswordError(val viewModel: LoginViewModel, val response: HttpResult<Boolean>) {
    fun invoke() {
        viewModel.mmodifyDriverPasswordDtoError.value = ResponseThrowable(response.errorCode,response.errorMsg + "")
    }
}
