/*
 * Copies the data of the driving-licence OCR response into the view model's
 * mDrivingLicenceOcrSuccess field when run is called.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OcrDriverLicenceBean

class DrivingLicenceOcrSuccessTask(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<OcrDriverLicenceBean>
) {

    fun run() {
        model.mDrivingLicenceOcrSuccess.value = response.data
    }

}
