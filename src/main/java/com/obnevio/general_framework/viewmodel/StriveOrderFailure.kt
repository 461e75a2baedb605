/*
 * Records a failed strive-order response on MainViewModel as a ResponseThrowable built from its
 * error code and message.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

fun MainViewModel.postStriveOrderFailure(response: HttpResult<String>?) {
    // A null response throws here, before anything is stored.
    striveOrderError.value = ResponseThrowable (response!!.errorCode, response.errorMsg)
}
