/*
 * Sets the order-message response's data, unchanged, as the value of the model's
 * mOrderMessageListSuccess.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OrderMessageBean

class OrderMessageSuccessAction(
    private val model: MainViewModel,
    private val response: HttpResult<OrderMessageBean>
) {
    fun run() {
        model.mOrderMessageListSuccess.value = response.data
    }
}
