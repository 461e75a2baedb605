/*
 * Copies an order-star response's errorCode and errorMsg into a ResponseThrowable stored in
 * mSubmitOrderStarError, ignoring its Void? body.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

private fun UserViewModel.reportSubmitOrderStarError(response: HttpResult<Void?>) {
    mSubmitOrderStarError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
