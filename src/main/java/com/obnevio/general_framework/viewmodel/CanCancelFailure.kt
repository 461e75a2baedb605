/*
 * Wraps the errorCode and errorMsg of a failed can-cancel response in a ResponseThrowable and
 * assigns it to mCanCancelError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.CanDriverCancelBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal suspend fun MainViewModel.canCancelFailure(response: HttpResult<CanDriverCancelBean>) {
    mCanCancelError.value = ResponseThrowable(response.errorCode,response.errorMsg)
}
