/*
 * Builds a ResponseThrowable from the order-cost response's error code and message and sets it as
 * the value of the model's mOrderCostError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OrderCostIsNormalBean
import com.obnevio.lib_base.network.ResponseThrowable

class OrderCostIsNormalErrorAction(
    private val model: MainViewModel,
    private val response: HttpResult<OrderCostIsNormalBean>
) {
    fun run() {
        model.mOrderCostError.value = ResponseThrowable(response.errorCode, response.errorMsg)
    }
}
