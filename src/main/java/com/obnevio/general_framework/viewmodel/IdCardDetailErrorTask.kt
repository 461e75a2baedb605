/*
 * Wraps the ID-card detail response's error code and message in a ResponseThrowable when run is
 * called, and stores it in the view model's mIdCardDetailError field.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.IdCardDetailBo
import com.obnevio.lib_base.network.ResponseThrowable

class IdCardDetailErrorTask(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<IdCardDetailBo>
) {

    fun run() {
        model.mIdCardDetailError.value =
            ResponseThrowable(response.errorCode, response.errorMsg)
    }

}
