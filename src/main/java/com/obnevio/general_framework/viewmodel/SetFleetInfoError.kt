/*
 * Wraps the response's errorCode and errorMsg in a new ResponseThrowable and assigns it to
 * mOutFleetError's value.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal suspend fun UserViewModel.setFleetInfoError(response: HttpResult<ResponseThrowable>) {
    mOutFleetError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
