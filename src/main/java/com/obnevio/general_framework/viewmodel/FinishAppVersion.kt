package com.obnevio.general_framework.viewmodel

//检查版本更新接口请求 请求完成
fun LoginViewModel.finishAppVersion() {
}
