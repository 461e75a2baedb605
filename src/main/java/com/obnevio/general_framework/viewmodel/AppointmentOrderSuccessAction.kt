/*
 * Hands the list carried by an appointment-order response to the model's appointmentOrderSuccess
 * value, without checking it for null or emptiness.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderBean
import kotlinx.coroutines.CoroutineScope

internal class AppointmentOrderSuccessAction(
    private val model: MainViewModel,
    private val response: HttpResult<ArrayList<YuyueOrderBean>>
){
    suspend operator fun invoke(scope: CoroutineScope) {
        model.appointmentOrderSuccess.value=response.data
    }
}
