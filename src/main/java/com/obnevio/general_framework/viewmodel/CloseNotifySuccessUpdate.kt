/*
 * Passes the String data of a close-notify response to the view model's mCloseNotifySuccess field.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

internal class CloseNotifySuccessUpdate(
    private val model: MainViewModel,
    private val response: HttpResult<String>
) {
    fun run() {
        model.mCloseNotifySuccess.setValue(response.data)
    }
}
