/*
 * Sets the DriverDetail carried in a token-check response's data on the view model's
 * checkTokenSuccess field.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverDetail
import com.obnevio.general_framework.bean.HttpResult

internal class CheckTokenSuccessUpdate(
    private val model: MainViewModel,
    private val response: HttpResult<DriverDetail>
) {
    fun run() {
        model.checkTokenSuccess.setValue(response.data)
    }
}
