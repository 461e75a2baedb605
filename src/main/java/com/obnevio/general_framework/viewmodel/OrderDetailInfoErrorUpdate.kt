/*
 * Wraps a failed order-detail response's errorCode and errorMsg in a ResponseThrowable and
 * publishes it through mOrderDetailInfoError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OrderDetailInfo
import com.obnevio.lib_base.network.ResponseThrowable

internal suspend fun UserViewModel.postOrderDetailInfoError(response: HttpResult<OrderDetailInfo>) {
    mOrderDetailInfoError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
