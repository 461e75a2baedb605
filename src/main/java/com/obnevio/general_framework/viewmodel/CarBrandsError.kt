/*
 * Turns a failed car-brand list response into an error value on the authentication view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.CarBrandsBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * 功能：获取车辆品牌列表-Error方法
 */
internal fun AuthenticationViewModel.postCarBrandsError(response: HttpResult<List<CarBrandsBean>>) {
    // Only the error code and message are carried into the error value.
    mCarBrandsError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
