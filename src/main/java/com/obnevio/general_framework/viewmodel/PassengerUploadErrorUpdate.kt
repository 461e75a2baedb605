/*
 * Reports a failed passenger upload as a ResponseThrowable built from the response's errorCode and
 * errorMsg, set on mpassengerUploadError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal suspend fun UserViewModel.postPassengerUploadError(response: HttpResult<ResponseThrowable>) {
    mpassengerUploadError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
