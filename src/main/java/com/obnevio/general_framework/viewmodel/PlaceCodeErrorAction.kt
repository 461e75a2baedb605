/*
 * Builds a ResponseThrowable from the place-code response's error code and message and sets it as
 * the value of mPlaceCodeError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.PlaceCodeBean
import com.obnevio.lib_base.network.ResponseThrowable

class PlaceCodeErrorAction(
    private val model: MainViewModel,
    private val response: HttpResult<PlaceCodeBean>
) {
    fun run() {
        model.mPlaceCodeError.value = ResponseThrowable(response.errorCode, response.errorMsg)
    }
}
