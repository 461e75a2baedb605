/*
 * Hands the car-brand list from a successful response to the authentication view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.CarBrandsBean
import com.obnevio.general_framework.bean.HttpResult

/**
 * 功能：获取车辆品牌列表-Success方法
 */
internal fun AuthenticationViewModel.postCarBrandsSuccess(response: HttpResult<List<CarBrandsBean>>) {
    // The error code and message are not passed on.
    mCarBrandsSuccess.value = response.data
}
