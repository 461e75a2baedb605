/*
 * Hands the city list from a successful response to the authentication view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.CityBean
import com.obnevio.general_framework.bean.HttpResult

/**
 * 功能：获取城市列表-Success方法
 */
internal fun AuthenticationViewModel.postCityListSuccess(response: HttpResult<List<CityBean>>) {
    // The error code and message are not passed on.
    mCityListSuccess.value = response.data
}
