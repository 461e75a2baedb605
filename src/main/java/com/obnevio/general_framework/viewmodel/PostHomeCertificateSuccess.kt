/*
 * Reports a successful home certificate check by storing the response's Boolean result in
 * mHomeCertificateSuccess.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

/**
 * 检查首页证明 成功
 * @param response HttpResult<Boolean>
 */
fun LoginViewModel.postHomeCertificateSuccess(response: HttpResult<Boolean>) {
    mHomeCertificateSuccess.value = response.data
}
