/*
 * Copies the Boolean data of a successful password-change response into the view model's
 * mmodifyDriverPasswordDtoSuccess.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

class LoginViewModelModifyDriverPasswordSuccess(val viewModel: LoginViewModel, val response: HttpResult<Boolean>) {
    fun invoke() {
        viewModel.mmodifyDriverPasswordDtoSuccess.value = response.data
    }
}
