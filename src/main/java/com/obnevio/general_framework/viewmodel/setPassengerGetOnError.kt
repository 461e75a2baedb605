/*
 * Sets mPassengerGetOnError to a ResponseThrowable holding the HttpResult's errorCode and errorMsg
 * for observers.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

fun MainViewModel.setPassengerGetOnError(throwable: HttpResult<Void>) {
    mPassengerGetOnError.value = ResponseThrowable(errorCode = throwable.errorCode, msg = throwable.errorMsg)
}
