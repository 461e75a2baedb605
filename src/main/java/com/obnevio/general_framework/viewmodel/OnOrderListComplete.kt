package com.obnevio.general_framework.viewmodel

//app 我的订单列表获取成功与失败都会执行
private fun onOrderListComplete() {

}
