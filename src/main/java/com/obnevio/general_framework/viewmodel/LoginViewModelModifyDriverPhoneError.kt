/*
 * Turns a failed phone-change response, typed with LoginBean data, into a ResponseThrowable from
 * its code and message, stored in the view model's mModifyDriverPhoneDtoError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.LoginBean
import com.obnevio.lib_base.network.ResponseThrowable

class LoginViewModelModifyDriverPhoneError(val viewModel: LoginViewModel, val response: HttpResult<LoginBean>) {
    fun invoke() {
        viewModel.mModifyDriverPhoneDtoError.value = ResponseThrowable(response.errorCode,response.errorMsg + "")
    }
}
