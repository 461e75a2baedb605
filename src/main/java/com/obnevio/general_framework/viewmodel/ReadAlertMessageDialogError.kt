/*
 * Reports a failed alert message read response to the view model as an error.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal class ReadAlertMessageDialogError(
    private val viewModel: MainViewModel,
    private val response: HttpResult<String>
) {
    fun run() {
        // Built from the response's error code and message, not from a caught exception.
        viewModel.mreadAlertMessageDialogError.value = ResponseThrowable(
            response.errorCode,
            response.errorMsg
        )
    }
}
