/*
 * Turns a failed car-color list response into an error value on the authentication view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.CarColorsBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * 功能：获取车辆颜色列表-Error方法
 */
internal fun AuthenticationViewModel.postCarColorsError(response: HttpResult<List<CarColorsBean>>) {
    // Only the error code and message are carried into the error value.
    mCarColorsError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
