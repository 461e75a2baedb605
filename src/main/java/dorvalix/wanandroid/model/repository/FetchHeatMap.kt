/*
 * Fetches the home heat map from the remote service and returns its HttpResult as received.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HeatMapBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 获取首页热力图
 */
suspend fun fetchHeatMap(): HttpResult<HeatMapBean> {
    // The shared Constants.globalHeaders go with the call, and failures are not caught here.
    return GeminiRetrofitClient.instance.getService()
        .getHeatMap(Constants.globalHeaders)
}
