package com.obnevio.general_framework.viewmodel

//app评价标签获取成功与失败都会执行
private fun onAssessTagListComplete() {

}
