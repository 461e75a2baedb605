/*
 * Builds a ResponseThrowable from the response's errorCode and errorMsg and assigns it to
 * mThirdPartyError without reading the FileServiceConfigBean payload.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.FileServiceConfigBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal suspend fun UserViewModel.setThirdPartyError(response: HttpResult<FileServiceConfigBean>) {
    mThirdPartyError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
