/*
 * Queries order details by sending a caller-built parameter map, together with the global headers,
 * to the service client.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OrderDetailInfo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * Nullable map values are sent as given; supplying valid keys is the caller's job.
 */
suspend fun queryOrderDetailInfo(hashMap: HashMap<String, Any?>):
        HttpResult<OrderDetailInfo> =
GeminiRetrofitClient.instance.service.queryOrderDetailInfo(Constants.getGlobalHeaders(),hashMap)
