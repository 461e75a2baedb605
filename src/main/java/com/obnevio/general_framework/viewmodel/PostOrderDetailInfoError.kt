/*
 * Builds a ResponseThrowable from the errorCode and errorMsg of an OrderDetailInfo HttpResult and
 * sets it as the view model's mOrderDetailInfoError value.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OrderDetailInfo
import com.obnevio.lib_base.network.ResponseThrowable

internal fun postOrderDetailInfoError(
    viewModel: MainViewModel,
    response: HttpResult<OrderDetailInfo>
) {
    viewModel.mOrderDetailInfoError.value = ResponseThrowable(
        response.errorCode,
        response.errorMsg
    )
}
