/*
 * Wraps the licence detail response's error code and message in a ResponseThrowable when run is
 * called, and stores it in the view model's mLicenceDetailError field.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.LicenceDetailBo
import com.obnevio.lib_base.network.ResponseThrowable

class LicenceDetailErrorTask(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<LicenceDetailBo>
) {

    fun run() {
        model.mLicenceDetailError.value =
            ResponseThrowable(response.errorCode, response.errorMsg)
    }

}
