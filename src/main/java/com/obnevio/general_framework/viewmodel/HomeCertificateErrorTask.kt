/*
 * Wraps the home-certificate response's error code and message in a ResponseThrowable and stores
 * it in the view model's mHomeCertificateError field.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

class HomeCertificateErrorTask(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<Boolean>
) {

    fun run() {
        model.mHomeCertificateError.value =
            ResponseThrowable(response.errorCode, response.errorMsg)
    }

}
