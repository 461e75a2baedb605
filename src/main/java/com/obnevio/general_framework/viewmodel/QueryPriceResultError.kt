/*
 * Reports a failed price query response to the view model as an error.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.event.PriceResultBean
import com.obnevio.lib_base.network.ResponseThrowable

internal class QueryPriceResultError(
    private val viewModel: MainViewModel,
    private val response: HttpResult<PriceResultBean>
) {

    fun run() {
        // Keeps the server's error code and message together in one throwable.
        viewModel.mQueryPriceResultError.value = ResponseThrowable(
            response.errorCode,
            response.errorMsg
        )
    }
}
