/*
 * Sets the DriverBillBean held in a driver-bill response's data on the view model's
 * mDriverBillSuccess field.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverBillBean
import com.obnevio.general_framework.bean.HttpResult

internal class DriverBillSuccessUpdate(
    private val model: MainViewModel,
    private val response: HttpResult<DriverBillBean>
) {
    fun run() {
        model.mDriverBillSuccess.setValue(response.data)
    }
}
