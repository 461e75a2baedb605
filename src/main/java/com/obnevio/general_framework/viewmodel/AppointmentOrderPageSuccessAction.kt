/*
 * Copies the list from a paged appointment-order response into appointmentOrderpageSuccess, a
 * different field from the appointmentOrderSuccess that AppointmentOrderSuccessAction fills.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderBean
import kotlinx.coroutines.CoroutineScope

internal class AppointmentOrderPageSuccessAction(
    private val model: MainViewModel,
    private val response: HttpResult<ArrayList<YuyueOrderBean>>
){
    suspend operator fun invoke(scope: CoroutineScope) {
        // The list is assigned unchecked.
        model.appointmentOrderpageSuccess.value=response.data
    }
}
