/*
 * Turns a failed login response into a ResponseThrowable holding its errorCode and errorMsg; the
 * LoginBean data is not read.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.LoginBean
import com.obnevio.lib_base.network.ResponseThrowable

internal fun AuthenticationViewModel.handleLoginError(response: HttpResult<LoginBean>) {
    mLoginErrMsg.value =
        ResponseThrowable(response.errorCode, response.errorMsg)
}
