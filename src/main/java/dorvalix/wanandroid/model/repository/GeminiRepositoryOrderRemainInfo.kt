/*
 * Suspending wrapper that sends an OrderRemainMessage bean, not a map, to the service's
 * orderRemainInfo call, together with the global headers.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.OrderRemainMessage
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun orderRemainInfo(orderRemainMessage: OrderRemainMessage) =
    GeminiRetrofitClient.instance.service.orderRemainInfo(Constants.getGlobalHeaders(),orderRemainMessage)
