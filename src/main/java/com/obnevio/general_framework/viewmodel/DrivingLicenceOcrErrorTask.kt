/*
 * Wraps the response's error code and message in a ResponseThrowable when run is called, and
 * stores it in the view model's mDrivingLicenceOcrError field.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OcrDriverLicenceBean
import com.obnevio.lib_base.network.ResponseThrowable

class DrivingLicenceOcrErrorTask(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<OcrDriverLicenceBean>
) {

    fun run() {
        model.mDrivingLicenceOcrError.value =
            ResponseThrowable(response.errorCode, response.errorMsg)
    }

}
