package com.obnevio.general_framework.viewmodel

//app余额获取成功与失败都会执行
private fun onBalanceComplete() {

}
