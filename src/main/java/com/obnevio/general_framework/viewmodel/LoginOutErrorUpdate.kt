/*
 * Turns a failed logout response into a ResponseThrowable carrying its error code and message, set
 * on loginOutError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal suspend fun UserViewModel.postLoginOutError(response: HttpResult<Void>) {
    loginOutError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
