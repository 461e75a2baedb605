/*
 * Suspending wrapper that forwards a query map and the global headers to the service's order-list
 * request and returns a list inside the result.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.MyOrderDetailBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 获取订单列表
 */
suspend fun getOrderList(hashMap: HashMap<String, Any?>): HttpResult<List<MyOrderDetailBean>> {
    // Any paging or filter keys must already be in the map, because nothing here adds defaults.
    return GeminiRetrofitClient.instance.service.getOrderList(Constants.getGlobalHeaders(), hashMap)
}
