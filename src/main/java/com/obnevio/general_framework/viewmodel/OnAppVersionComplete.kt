package com.obnevio.general_framework.viewmodel

//app版本更新成功与失败都会执行
private fun onAppVersionComplete() {

}
