/*
 * Copies the data of the ID-card OCR response into the view model's mIdCardOcrInfoSuccess field
 * when run is called.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OcrIdCardBean

class IdCardOcrSuccessTask(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<OcrIdCardBean>
) {

    fun run() {
        model.mIdCardOcrInfoSuccess.value = response.data
    }

}
