/*
 * Turns a failed upload-config response into an error that observers of
 * mpassengerUploadConfigError can read.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.passengerUploadConfigBean
import com.obnevio.lib_base.network.ResponseThrowable

suspend fun MainViewModel.getpassengerUploadConfigError(response: HttpResult<passengerUploadConfigBean>) {
    // A new ResponseThrowable is built from errorCode and errorMsg; data is ignored.
    mpassengerUploadConfigError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
