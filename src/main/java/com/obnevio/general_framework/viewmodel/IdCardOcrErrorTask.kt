/*
 * Wraps the ID-card OCR response's error code and message in a ResponseThrowable when run is
 * called, and stores it in the view model's mIdCardOcrInfoError field.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OcrIdCardBean
import com.obnevio.lib_base.network.ResponseThrowable

class IdCardOcrErrorTask(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<OcrIdCardBean>
) {

    fun run() {
        model.mIdCardOcrInfoError.value =
            ResponseThrowable(response.errorCode, response.errorMsg)
    }

}
