/*
 * Reports a failed app version response as an error on the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.VersionBean
import com.obnevio.lib_base.network.ResponseThrowable

//app版本更新失败
private fun UserViewModel.postAppVersionError(
    response: HttpResult<VersionBean>
) {
    // Only errorCode and errorMsg are kept.
    appVersionError.value =
        ResponseThrowable(response.errorCode, response.errorMsg)
}
