/*
 * Hands the certification status from a successful review-result response to the authentication
 * view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.AuthenticationStatusBean
import com.obnevio.general_framework.bean.HttpResult

/**
 * 功能：获取资质证明审核结果-Success方法
 */
internal fun AuthenticationViewModel.postCertificateInfoSuccess(response: HttpResult<AuthenticationStatusBean>) {
    // A single status bean is published here, not a list.
    mCertificateInfoSuccess.value = response.data
}
