/*
 * Wraps the errorCode and errorMsg of a read-message change response, whose data is a String, into
 * a ResponseThrowable and sets it on mchangeReadMessageError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal class ChangeReadMessageErrorUpdate(
    private val model: MainViewModel,
    private val response: HttpResult<String>
) {
    fun run() {
        model.mchangeReadMessageError.setValue(
            ResponseThrowable(
                response.errorCode,
                response.errorMsg
            )
        )
    }
}
