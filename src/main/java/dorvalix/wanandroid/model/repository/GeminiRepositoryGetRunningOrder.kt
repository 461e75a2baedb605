/*
 * Fetches the running order from the client's service using only Constants.globalHeaders, and
 * hands the HttpResult back to the caller unchanged.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.RunningOrderBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun getRunningOrder(): HttpResult<RunningOrderBean> {
    return GeminiRetrofitClient.getInstance().service.getRunningOrder(Constants.globalHeaders)
}
