/*
 * Converts a failed driver-report list response into a ResponseThrowable, built from its error
 * code and message, and stores it in mDriverReportListError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverReportBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

suspend fun MainViewModel.setDriverReportListError(
    response: HttpResult<MutableList<DriverReportBean>>
){
    mDriverReportListError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
