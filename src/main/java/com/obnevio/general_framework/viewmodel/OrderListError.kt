/*
 * Reports a failed order list response as an error on the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.MyOrderDetailBean
import com.obnevio.lib_base.network.ResponseThrowable

//app 我的订单列表获取失败
private fun UserViewModel.postOrderListError(
    response: HttpResult<MutableList<MyOrderDetailBean>>
) {
    // Only errorCode and errorMsg carry over.
    mOrderListError.value =
        ResponseThrowable(response.errorCode, response.errorMsg)
}
