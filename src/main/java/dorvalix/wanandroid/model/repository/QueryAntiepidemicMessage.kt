/*
 * Requests the antiepidemic message with only the global headers and returns it as an
 * AntiepidemicMessageBean result.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.AntiepidemicMessageBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * Suspends until the service call completes; nothing here retries or caches.
 */
suspend fun queryAntiepidemicMessage(): HttpResult<AntiepidemicMessageBean> =
    GeminiRetrofitClient.instance.service.
    queryAntiepidemicMessage(Constants.getGlobalHeaders())
