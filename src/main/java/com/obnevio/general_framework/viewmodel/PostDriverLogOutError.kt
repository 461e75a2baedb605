/*
 * Reports a failed driver logout by storing a ResponseThrowable built from the response's error
 * code and message in driverLogOutDtoError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * 登出接口请求 失败
 * @param response HttpResult<Boolean>
 */
fun LoginViewModel.postDriverLogOutError(response: HttpResult<Boolean>) {
    driverLogOutDtoError.value = ResponseThrowable(response.errorCode,response.errorMsg+"")
}
