/*
 * Publishes a passenger response's errorCode, as text, to mpassengerUploadSuccess.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

suspend fun MainViewModel.getpassengerSuccess(response: HttpResult<ResponseThrowable>) {
    // Appending an empty string changes nothing: errorCode 7 yields "7".
    mpassengerUploadSuccess.value = response.errorCode.toString() + ""
}
