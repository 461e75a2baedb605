/*
 * Reports a successful user info request by storing the returned DriverUserInfoBean in
 * mDriverUserInfoSuccess on the login view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverUserInfoBean
import com.obnevio.general_framework.bean.HttpResult

/**
 * 请求用户信息接口 请求成功
 * @param response HttpResult<DriverUserInfoBean>
 */
fun LoginViewModel.postUserInfoSuccess(response: HttpResult<DriverUserInfoBean>) {
    mDriverUserInfoSuccess.value = response.data
}
