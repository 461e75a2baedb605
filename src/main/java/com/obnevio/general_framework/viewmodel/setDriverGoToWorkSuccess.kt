/*
 * Sets mDriverGoToWorkSuccess to a DriverGoToWorkResponseBean whose type comes from the
 * DriverWorkDto's workStatus, whose time is the response's systemTime, and whose result is
 * "success".
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverGoToWorkResponseBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.net.info.DriverWorkDto

fun MainViewModel.setDriverGoToWorkSuccess(it: DriverWorkDto, throwable : HttpResult<Void>) {
    mDriverGoToWorkSuccess.value = DriverGoToWorkResponseBean(type = it.workStatus, time = throwable.systemTime, result = "success")
}
