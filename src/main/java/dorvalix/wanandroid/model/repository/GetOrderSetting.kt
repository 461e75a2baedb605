/*
 * Suspending wrapper that fetches the order settings from the shared client's service, using only
 * the global headers.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OrderSettingBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 获取订单设置
 */
suspend fun getOrderSetting(): HttpResult<OrderSettingBean> {
    // This function keeps no copy of the result, so each call goes to the service again.
    return GeminiRetrofitClient.instance.service.getOrderSetting(Constants.getGlobalHeaders())
}
