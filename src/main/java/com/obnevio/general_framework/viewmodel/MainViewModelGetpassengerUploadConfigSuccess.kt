/*
 * Publishes an upload-config response's data, unchanged, to mpassengerUploadConfigSuccess;
 * errorCode and errorMsg are not read.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.passengerUploadConfigBean

suspend fun MainViewModel.getpassengerUploadConfigSuccess(response: HttpResult<passengerUploadConfigBean>) {
    mpassengerUploadConfigSuccess.value = response.data
}
