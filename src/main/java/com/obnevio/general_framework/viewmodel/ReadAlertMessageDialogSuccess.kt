/*
 * Passes the string returned by a successful alert message read to the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

internal class ReadAlertMessageDialogSuccess(
    private val viewModel: MainViewModel,
    private val response: HttpResult<String>
) {
    fun run() {
        viewModel.mreadAlertMessageDialogSuccess.value = response.data
    }
}
