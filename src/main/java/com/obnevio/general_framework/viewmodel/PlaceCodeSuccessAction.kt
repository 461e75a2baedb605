/*
 * Sets the place-code response's data, unchanged, as the value of the model's mPlaceCodeSuccess.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.PlaceCodeBean

class PlaceCodeSuccessAction(
    private val model: MainViewModel,
    private val response: HttpResult<PlaceCodeBean>
) {
    fun run() {
        model.mPlaceCodeSuccess.value = response.data
    }
}
