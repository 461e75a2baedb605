/*
 * Publishes the DriverReportBean list from a successful driver-report response by assigning it to
 * mDriverReportListSuccess.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverReportBean
import com.obnevio.general_framework.bean.HttpResult

suspend fun MainViewModel.setDriverReportListSuccess(
    response: HttpResult<MutableList<DriverReportBean>>
){
    mDriverReportListSuccess.value = response.data
}
