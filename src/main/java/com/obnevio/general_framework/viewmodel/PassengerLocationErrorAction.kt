/*
 * Builds a ResponseThrowable from the passenger-location response's error code and message and
 * sets it as the value of the model's passengerLocationError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.PassengerLocationInfo
import com.obnevio.lib_base.network.ResponseThrowable

class PassengerLocationErrorAction(
    private val model: MainViewModel,
    private val response: HttpResult<PassengerLocationInfo>
) {
    fun run() {
        model.passengerLocationError.value = ResponseThrowable(response.errorCode, response.errorMsg)
    }
}
