/*
 * Reports a failed reward info query response to the view model as an error.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.QueryRewardBean
import com.obnevio.lib_base.network.ResponseThrowable

internal class QueryRewardInfoError(
    private val viewModel: MainViewModel,
    private val response: HttpResult<QueryRewardBean>
) {

    fun run() {
        // Keeps the server's error code and message together in one throwable.
        viewModel.mQueryRewardInfoError.value = ResponseThrowable(
            response.errorCode,
            response.errorMsg
        )
    }
}
