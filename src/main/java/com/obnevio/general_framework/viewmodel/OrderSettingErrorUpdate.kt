/*
 * Builds a new ResponseThrowable from an order-setting response's errorCode and errorMsg and sets
 * it on the model's mSetOrderSettingError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

class OrderSettingErrorUpdate(
    private val model: MainViewModel,
    private val response: HttpResult<Any>
){
    fun run() {
        model.mSetOrderSettingError.value = ResponseThrowable(response.errorCode, response.errorMsg)
    }
}
