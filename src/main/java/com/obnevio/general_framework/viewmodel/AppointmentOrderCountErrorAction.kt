/*
 * Builds a ResponseThrowable from a failed order-count response's errorCode and errorMsg and
 * assigns it to the model's appointmentOrderCountError value; the scope is not used.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.ui.fragment.order.bean.OrderCountBean
import com.obnevio.lib_base.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal class AppointmentOrderCountErrorAction(
    private val model: MainViewModel,
    private val response: HttpResult<OrderCountBean>
){
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only the error code and message are carried over, and response.data is not read.
        model.appointmentOrderCountError.value=ResponseThrowable(response.errorCode,response.errorMsg)
    }
}
