/*
 * Turns a failed driver-clause submission response into a ResponseThrowable and assigns it to the
 * view model's submit-error holder.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

/**
 * @Description 提交司机条款失败返回
 */
internal fun LoginViewModel.submitDriverClauseError(response: HttpResult<Void?>) {
    // Prefixing with "" always yields a non-null String message: if errorMsg is null, the message
    // becomes the text "null".
    mSubmitDriverClauseError.value =
        ResponseThrowable(
            response.errorCode,
            "" + response.errorMsg
        )
}
