/*
 * Hands the car-color list from a successful response to the authentication view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.CarColorsBean
import com.obnevio.general_framework.bean.HttpResult

/**
 * 功能：获取车辆颜色列表-Success方法
 */
internal fun AuthenticationViewModel.postCarColorsSuccess(response: HttpResult<List<CarColorsBean>>) {
    // The error code and message are not passed on.
    mCarColorsSuccess.value = response.data
}
