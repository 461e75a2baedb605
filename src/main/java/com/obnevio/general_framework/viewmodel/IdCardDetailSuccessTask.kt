/*
 * Copies the data of the ID-card detail response into the view model's mIdCardDetailSuccess field
 * when run is called.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.IdCardDetailBo

class IdCardDetailSuccessTask(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<IdCardDetailBo>
) {

    fun run() {
        model.mIdCardDetailSuccess.value = response.data
    }

}
