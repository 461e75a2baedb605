/*
 * Turns the errorCode and errorMsg of a token-check response typed on DriverDetail into a
 * ResponseThrowable and sets it on checkTokenError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverDetail
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal class CheckTokenErrorUpdate(
    private val model: MainViewModel,
    private val response: HttpResult<DriverDetail>
) {
    fun run() {
        model.checkTokenError.setValue(ResponseThrowable(response.errorCode, response.errorMsg))
    }
}
