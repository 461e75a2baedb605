/*
 * Requests the price result for one order id and returns it wrapped in HttpResult.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.event.PriceResultBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * The order id is not validated here, and headers are read on every call.
 */
suspend fun queryPriceResult(orderId:String): HttpResult<PriceResultBean> =
GeminiRetrofitClient.instance.service.queryPriceResult(Constants.getGlobalHeaders(),orderId)
