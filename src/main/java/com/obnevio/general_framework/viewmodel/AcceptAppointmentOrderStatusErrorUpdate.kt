/*
 * Builds a ResponseThrowable from the errorCode and errorMsg of an appointment-order-status
 * response held since construction. Each call to run builds a new one and sets it on
 * acceptAppointmentOrderStatusError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderStatusBean
import com.obnevio.lib_base.network.ResponseThrowable

internal class AcceptAppointmentOrderStatusErrorUpdate(
    private val model: MainViewModel,
    private val response: HttpResult<YuyueOrderStatusBean>
) {
    fun run() {
        model.acceptAppointmentOrderStatusError.setValue(ResponseThrowable(response.errorCode, response.errorMsg))
    }
}
