/*
 * Builds a ResponseThrowable from the errorCode and errorMsg of a failed cancel-start-time
 * response and assigns it to mCanCancelStaetError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.CanDriverCancelStartTimeBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal suspend fun MainViewModel.canCancelStartFailure(response: HttpResult<CanDriverCancelStartTimeBean>) {
    mCanCancelStaetError.value = ResponseThrowable(response.errorCode,response.errorMsg)
}
