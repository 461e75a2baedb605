/*
 * Passes a successful reward info query's data to the view model; unlike the price result, nothing
 * is posted to EventBus.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.QueryRewardBean

internal class QueryRewardInfoSuccess(
    private val viewModel: MainViewModel,
    private val response: HttpResult<QueryRewardBean>
) {
    fun run() {
        viewModel.mQueryRewardInfoSuccess.value = response.data
    }
}
