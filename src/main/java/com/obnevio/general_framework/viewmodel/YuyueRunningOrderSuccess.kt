/*
 * Publishes a successful running order response to myuyueRunningOrderSuccess as a
 * RunningOrderInfo.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.RunningOrderBean
import com.obnevio.general_framework.bean.RunningOrderInfo

fun MainViewModel.yuyueRunningOrderSuccess(response: HttpResult<RunningOrderBean>) {
    // The data is paired with the fixed label "success" on every call.
    myuyueRunningOrderSuccess.value =
        RunningOrderInfo(response.data, "success")
}
