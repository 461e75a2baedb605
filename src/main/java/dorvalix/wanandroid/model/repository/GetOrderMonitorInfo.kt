/*
 * Suspending wrapper that requests the detection configuration and tags each request with the
 * current time.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.ListeningMonitoringBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 获取订单监听检测配置
 */
suspend fun getOrderMonitorInfo(): HttpResult<ListeningMonitoringBean> {
    // Wall-clock milliseconds since the epoch, sent as a decimal string; two calls within the same
    // millisecond send the same value.
    val timeStamp = System.currentTimeMillis()
    // The timestamp goes to the service's detection-config method as the second argument, after
    // the headers.
    return GeminiRetrofitClient.instance.service.detectionConfig(
        Constants.getGlobalHeaders(),
        timeStamp.toString()
    )
}
