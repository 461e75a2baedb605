/*
 * Wraps a confirm response's errorCode and errorMsg in a new ResponseThrowable and stores it in
 * the model's mConfirmError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

class ConfirmErrorUpdate(private val model: MainViewModel, private val response: HttpResult<Void>) {
    fun run() {
        model.mConfirmError.value = ResponseThrowable(response.errorCode, response.errorMsg)
    }
}
