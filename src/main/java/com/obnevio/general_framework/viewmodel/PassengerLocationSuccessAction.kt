/*
 * Sets the passenger-location response's data, unchanged, as the value of the model's
 * passengerLocationSuccess field.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.PassengerLocationInfo

class PassengerLocationSuccessAction(
    private val model: MainViewModel,
    private val response: HttpResult<PassengerLocationInfo>
) {
    fun run() {
        model.passengerLocationSuccess.value = response.data
    }
}
