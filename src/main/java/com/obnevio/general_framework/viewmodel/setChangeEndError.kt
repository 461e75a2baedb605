/*
 * Copies a string-typed HTTP result's error code and message into a new ResponseThrowable stored
 * in mChangeEndError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

fun setChangeEndError(
    viewModel: MainViewModel,
    response: HttpResult<String>
) {
    viewModel.mChangeEndError.value = ResponseThrowable(
        response.errorCode,
        response.errorMsg
    )
}
