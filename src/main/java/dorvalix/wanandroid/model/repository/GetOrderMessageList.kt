/*
 * Suspending wrapper that forwards a parameter map and the global headers to the service's
 * order-message request.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OrderMessageBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 获取订单消息
 */
suspend fun getOrderMessageList(hashMap: HashMap<String, Any?>): HttpResult<OrderMessageBean> {
    // The map reaches the service untouched, and headers are fetched on each call, so a header
    // change takes effect on the next request.
    return GeminiRetrofitClient.instance.service.getOrderMessageList(Constants.getGlobalHeaders(), hashMap)
}
