/*
 * Hands a successful price query's data to the default EventBus and to the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.event.PriceResultBean
import org.greenrobot.eventbus.EventBus

internal class QueryPriceResultSuccess
    (
    private val response: HttpResult<PriceResultBean>,
    private val viewModel: MainViewModel,
) {
    fun run() {
        // The same data object goes to both receivers, the bus first.
        EventBus.getDefault().post(response.data)
        viewModel.mQueryPriceResultSuccess.value = response.data
    }
}
