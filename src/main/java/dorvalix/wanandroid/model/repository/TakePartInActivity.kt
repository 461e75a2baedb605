/*
 * Suspends while the service's takePartInActivity request runs, then hands back its result
 * unchanged.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 参加活动
 */
suspend fun takePartInActivity(hashMap: HashMap<String, Any?>): HttpResult<Void> {
    // The caller's map is forwarded as is, with no keys added or checked here.
    return GeminiRetrofitClient.getInstance()
        .service.takePartInActivity(Constants.getGlobalHeaders(),hashMap)
}
