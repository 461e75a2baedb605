/*
 * Sets mDriverGoToWorkError to a ResponseThrowable carrying the HttpResult's errorCode and
 * errorMsg.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

fun MainViewModel.setDriverGoToWorkError(throwable: HttpResult<Void>) {
    mDriverGoToWorkError.value = ResponseThrowable(errorCode = throwable.errorCode, msg = throwable.errorMsg)
}
