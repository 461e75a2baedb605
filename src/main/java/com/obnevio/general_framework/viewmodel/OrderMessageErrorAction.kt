/*
 * Builds a ResponseThrowable from the order-message response's error code and message and sets it
 * as the value of mOrderMessageListError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OrderMessageBean
import com.obnevio.lib_base.network.ResponseThrowable

class OrderMessageErrorAction(
    private val model: MainViewModel,
    private val response: HttpResult<OrderMessageBean>
) {
    fun run() {
        model.mOrderMessageListError.value = ResponseThrowable(response.errorCode, response.errorMsg)
    }
}
