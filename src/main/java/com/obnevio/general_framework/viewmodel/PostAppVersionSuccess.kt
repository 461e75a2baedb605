/*
 * Reports a successful app version check by storing the response's VersionBean payload in
 * appVersionSuccess.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.VersionBean

/**
 * 检查版本更新接口请求 成功
 * @param response HttpResult<VersionBean>
 */
fun LoginViewModel.postAppVersionSuccess(response: HttpResult<VersionBean>) {
    // Only the data field is kept.
    appVersionSuccess.value = response.data
}
