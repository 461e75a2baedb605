/*
 * Turns an error response for the running order into a ResponseThrowable held by
 * myuyueRunningOrderError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.RunningOrderBean
import com.obnevio.lib_base.network.ResponseThrowable

fun MainViewModel.yuyueRunningOrderError(response: HttpResult<RunningOrderBean>) {
    // Built from errorCode and errorMsg alone, so any data in the response is dropped.
    myuyueRunningOrderError.value =
        ResponseThrowable(
            response.errorCode,
            response.errorMsg
        )
}
