/*
 * Records a failed passenger response as an error for observers of mpassengerUploadError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

suspend fun MainViewModel.getpassengerError(response: HttpResult<ResponseThrowable>) {
    // Only errorCode and errorMsg are carried over; the response's data is not read.
    mpassengerUploadError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
