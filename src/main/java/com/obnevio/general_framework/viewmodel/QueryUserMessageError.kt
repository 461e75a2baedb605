/*
 * Reports a failed user message query response to the view model as an error.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.MessageBean
import com.obnevio.lib_base.network.ResponseThrowable

internal class QueryUserMessageError(
    private val viewModel: MainViewModel,
    private val response: HttpResult<List<MessageBean>>
) {

    fun run() {
        // Only the error code and message are kept; the response's message list is not used.
        viewModel.mQueryUserMessageError.value = ResponseThrowable(
            response.errorCode,
            response.errorMsg
        )
    }
}
