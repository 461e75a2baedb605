/*
 * Publishes the order list from a successful response on the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.MyOrderDetailBean

//app 我的订单列表获取成功
private fun UserViewModel.postOrderListSuccess(response: HttpResult<MutableList<MyOrderDetailBean>>) {
    mOrderListSuccess.value = response.data
}
