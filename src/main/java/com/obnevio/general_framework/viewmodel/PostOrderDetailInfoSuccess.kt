/*
 * Sets mOrderDetailInfoSuccess to the OrderDetailInfo payload carried in the HttpResult, ignoring
 * its error code and message.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OrderDetailInfo

internal fun postOrderDetailInfoSuccess(
    viewModel: MainViewModel,
    response: HttpResult<OrderDetailInfo>
) {
    viewModel.mOrderDetailInfoSuccess.value = response.data
}
