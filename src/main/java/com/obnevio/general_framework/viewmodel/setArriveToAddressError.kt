/*
 * Copies an HTTP result's error code and message into a new ResponseThrowable stored in the view
 * model's mArriveToAddressError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

fun setArriveToAddressError(
    viewModel: MainViewModel,
    response: HttpResult<Void>
) {
    viewModel.mArriveToAddressError.value = ResponseThrowable(
        response.errorCode,
        response.errorMsg
    )
}
