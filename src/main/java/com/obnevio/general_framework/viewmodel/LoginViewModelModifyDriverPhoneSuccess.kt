/*
 * Copies the LoginBean data of a successful phone-change response into the view model's
 * mModifyDriverPhoneDtoSuccess, replacing whatever it held before.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.LoginBean

class LoginViewModelModifyDriverPhoneSuccess(val viewModel: LoginViewModel, val response: HttpResult<LoginBean>) {
    fun invoke() {
        viewModel.mModifyDriverPhoneDtoSuccess.value = response.data
    }
}
