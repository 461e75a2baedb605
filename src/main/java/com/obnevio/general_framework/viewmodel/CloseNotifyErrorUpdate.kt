/*
 * Builds a ResponseThrowable from a close-notify response's errorCode and errorMsg and sets it on
 * the view model's mCloseNotifyError field.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal class CloseNotifyErrorUpdate(
    private val model: MainViewModel,
    private val response: HttpResult<String>
) {
    fun run() {
        model.mCloseNotifyError.setValue(ResponseThrowable(response.errorCode, response.errorMsg))
    }
}
