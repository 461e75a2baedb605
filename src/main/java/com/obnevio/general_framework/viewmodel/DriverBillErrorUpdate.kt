/*
 * Turns a driver-bill response's errorCode and errorMsg into a ResponseThrowable, then sets it on
 * the view model's mDriverBillError field when run is called.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverBillBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal class DriverBillErrorUpdate(
    private val model: MainViewModel,
    private val response: HttpResult<DriverBillBean>
) {
    fun run() {
        model.mDriverBillError.setValue(ResponseThrowable(response.errorCode, response.errorMsg))
    }
}
