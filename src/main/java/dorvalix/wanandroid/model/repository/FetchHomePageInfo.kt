/*
 * Fetches the home page info from the remote service and passes its HttpResult straight back to
 * the caller.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HomePageInfoBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 获取首页的信息
 */
suspend fun fetchHomePageInfo(): HttpResult<HomePageInfoBean> {
    // Exceptions from the call propagate uncaught.
    return GeminiRetrofitClient.instance.getService()
        .getHomePageInfo(Constants.globalHeaders)
}
