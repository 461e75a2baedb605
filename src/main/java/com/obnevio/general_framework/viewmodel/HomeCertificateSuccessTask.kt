/*
 * Stores the Boolean data of the home-certificate response in the view model's
 * mHomeCertificateSuccess field.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

class HomeCertificateSuccessTask(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<Boolean>
) {

    fun run() {
        model.mHomeCertificateSuccess.value = response.data
    }

}
