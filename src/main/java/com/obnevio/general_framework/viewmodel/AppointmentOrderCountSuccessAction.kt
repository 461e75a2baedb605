/*
 * Passes the data of an order-count response to the model's appointmentOrderCountSuccess value;
 * the scope is not used.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.ui.fragment.order.bean.OrderCountBean
import kotlinx.coroutines.CoroutineScope

internal class AppointmentOrderCountSuccessAction(
    private val model: MainViewModel,
    private val response: HttpResult<OrderCountBean>
){
    suspend operator fun invoke(scope: CoroutineScope) {
        // Data is assigned as is, with no null check.
        model.appointmentOrderCountSuccess.value=response.data
    }
}
