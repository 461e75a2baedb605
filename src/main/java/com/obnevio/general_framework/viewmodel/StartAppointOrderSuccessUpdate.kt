/*
 * Hands the String data of a start-appointment-order response to the model's
 * startAppointOrderSuccess when run is called.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

class StartAppointOrderSuccessUpdate(
    private val model: MainViewModel,
    private val response: HttpResult<String>
) {
    fun run() {
        model.startAppointOrderSuccess.value = response.data
    }
}
