/*
 * Publishes the response's errorCode, converted to text, as mOutFleetSuccess's value; the response
 * data and message are not read.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal suspend fun UserViewModel.setFleetInfoSuccess(response: HttpResult<ResponseThrowable>) {
    mOutFleetSuccess.value = response.errorCode.toString()
}
