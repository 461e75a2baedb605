/*
 * Copies the data of the licence detail response into the view model's mLicenceDetailSuccess field
 * when run is called.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.LicenceDetailBo

class LicenceDetailSuccessTask(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<LicenceDetailBo>
) {

    fun run() {
        model.mLicenceDetailSuccess.value = response.data
    }

}
