/*
 * Suspending wrapper that passes one order id, with the global headers, to the service's
 * cost-check request.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OrderCostIsNormalBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 订单费用是否正常
 */
suspend fun getOrderCostIsNormal(orderId: String): HttpResult<OrderCostIsNormalBean> {
    // Headers go first and the id second; the id is passed through as is, so an empty id reaches
    // the service unchanged.
    return GeminiRetrofitClient.instance.service.getOrderCostIsNormal(
        Constants.getGlobalHeaders(),
        orderId
    )
}
