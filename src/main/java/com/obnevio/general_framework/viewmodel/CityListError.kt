/*
 * Turns a failed city list response into an error value on the authentication view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.CityBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * 功能：获取城市列表-Error方法
 */
internal fun AuthenticationViewModel.postCityListError(response: HttpResult<List<CityBean>>) {
    // Only the error code and message are carried into the error value.
    mCityListError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
