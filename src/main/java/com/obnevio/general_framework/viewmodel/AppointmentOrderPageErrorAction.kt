/*
 * Sets appointmentOrderpageError from a paged appointment-order response, keeping only its
 * errorCode and errorMsg in a new ResponseThrowable; the scope is never used.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderBean
import com.obnevio.lib_base.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal class AppointmentOrderPageErrorAction(
    private val model: MainViewModel,
    private val response: HttpResult<ArrayList<YuyueOrderBean>>
){
    suspend operator fun invoke(scope: CoroutineScope) {
        model.appointmentOrderpageError.value=ResponseThrowable(response.errorCode,response.errorMsg)
    }
}
