/*
 * Passes the message list of a successful user message query to the view model as the response
 * holds it.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.MessageBean

internal class QueryUserMessageSuccess(
    private val viewModel: MainViewModel,
    private val response: HttpResult<List<MessageBean>>
) {

    fun run() {
        viewModel.mQueryUserMessageSuccess.value = response.data
    }
}
