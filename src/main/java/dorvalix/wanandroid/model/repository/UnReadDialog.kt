/*
 * Suspends until the service's unReadDialog request returns a list of HomeDIalogunReadBean items
 * wrapped in HttpResult.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HomeDIalogunReadBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 首页未读弹窗数据
 */
suspend fun unReadDialog(): HttpResult<ArrayList<HomeDIalogunReadBean>> {
    // Only the global headers are sent, so no filter or paging value goes with this request.
    return GeminiRetrofitClient.getInstance()
        .service.unReadDialog(Constants.getGlobalHeaders())
}
