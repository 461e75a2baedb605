/*
 * On passenger upload success, stores the response's errorCode as text in mpassengerUploadSuccess,
 * so code 200 becomes "200".
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal suspend fun UserViewModel.postPassengerUploadSuccess(response: HttpResult<ResponseThrowable>) {
    mpassengerUploadSuccess.value = response.errorCode.toString()
}
