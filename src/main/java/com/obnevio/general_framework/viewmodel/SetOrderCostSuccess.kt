/*
 * Assigns the OrderCostIsNormalBean payload of a successful order-cost response to
 * mOrderCostSuccess, replacing whatever value it held.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OrderCostIsNormalBean

suspend fun MainViewModel.setOrderCostSuccess(response: HttpResult<OrderCostIsNormalBean>){
    mOrderCostSuccess.value = response.data
}
