/*
 * Turns an error response for driver user info into a ResponseThrowable and stores it in
 * mDriverUserInfoError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverUserInfoBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

fun MainViewModel.userInfoError(response: HttpResult<DriverUserInfoBean>) {
    // Only errorCode and errorMsg are carried over; the response's data is ignored.
    mDriverUserInfoError.value =
        ResponseThrowable(
            response.errorCode,
            response.errorMsg
        )
}
