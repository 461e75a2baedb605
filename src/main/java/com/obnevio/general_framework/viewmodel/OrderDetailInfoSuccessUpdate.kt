/*
 * Publishes the OrderDetailInfo carried in a successful response's data field to
 * mOrderDetailInfoSuccess, without changing it.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OrderDetailInfo

internal suspend fun UserViewModel.postOrderDetailInfoSuccess(response: HttpResult<OrderDetailInfo>) {
    mOrderDetailInfoSuccess.value = response.data
}
