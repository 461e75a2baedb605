/*
 * Reports a failed app version check by storing its error code and message on the login view
 * model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.VersionBean
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * 检查版本更新接口请求 失败
 * @param response HttpResult<VersionBean>
 */
fun LoginViewModel.postAppVersionError(response: HttpResult<VersionBean>) {
    // Only errorCode and errorMsg are read; any data in the response is ignored.
    appVersionError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
