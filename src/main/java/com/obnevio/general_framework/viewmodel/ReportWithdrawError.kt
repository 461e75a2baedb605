/*
 * Copies a withdrawal response's errorCode and errorMsg into a ResponseThrowable stored in
 * mWithdrawError; the body is not read.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

private fun UserViewModel.reportWithdrawError(response: HttpResult<Void?>) {
    mWithdrawError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
