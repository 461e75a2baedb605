/*
 * Builds a ResponseThrowable from the response's errorCode and errorMsg and stores it in
 * mOrderMonitorInfoError; the ListeningMonitoringBean payload is not read.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.ListeningMonitoringBean
import com.obnevio.lib_base.network.ResponseThrowable

internal suspend fun UserViewModel.setOrderMonitorInfoError(response: HttpResult<ListeningMonitoringBean>) {
    mOrderMonitorInfoError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
