/*
 * Forwards an order operation to the shared Retrofit service's arriveToAddress call.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.net.info.OrderOptInfo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * Global headers are fetched anew on every call.
 */
suspend fun arriveToAddress(
    orderOptInfo: OrderOptInfo
    ) = GeminiRetrofitClient.instance.service.arriveToAddress(Constants.getGlobalHeaders(),orderOptInfo)
