/*
 * Stores the LoginBean data of a successful login response in mLoginUser; errorCode and errorMsg
 * are not read.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.LoginBean

internal fun AuthenticationViewModel.handleLoginSuccess(response: HttpResult<LoginBean>) {
    mLoginUser.value = response.data
}
