/*
 * Marks a successful SMS verification code request on the login view model.
 */
package com.obnevio.general_framework.viewmodel

/**
 * 获取短信验证码接口 成功
 */
fun LoginViewModel.postSmsVerifySuccess() {
    // No response is passed in, so the same literal is stored on every success.
    smSSuccess.value = "success"
}
