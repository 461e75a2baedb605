/*
 * Reports a successful driver logout by storing the response's Boolean result in
 * driverLogOutDtoSuccess.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

/**
 * 登出接口请求 成功
 * @param response HttpResult<Boolean>
 */
fun LoginViewModel.postDriverLogOutSuccess(response: HttpResult<Boolean>) {
    driverLogOutDtoSuccess.value = response.data
}
