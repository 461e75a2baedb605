/*
 * Turns the response's errorCode and errorMsg into a ResponseThrowable and assigns it to
 * mDriverUserInfoError; the DriverUserInfoBean payload is left unread.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverUserInfoBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal suspend fun UserViewModel.setUserInfoError(response: HttpResult<DriverUserInfoBean>) {
    mDriverUserInfoError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
