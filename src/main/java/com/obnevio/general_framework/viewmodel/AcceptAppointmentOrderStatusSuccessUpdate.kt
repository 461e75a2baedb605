/*
 * Sets the data of an appointment-order-status response on the view model's
 * acceptAppointmentOrderStatusSuccess field. The response's errorCode and errorMsg are never read.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderStatusBean

internal class AcceptAppointmentOrderStatusSuccessUpdate(
    private val model: MainViewModel,
    private val response: HttpResult<YuyueOrderStatusBean>
) {
    fun run() {
        model.acceptAppointmentOrderStatusSuccess.setValue(response.data)
    }
}
