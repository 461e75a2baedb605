/*
 * Suspends while the service's ttsconfigCity request runs and returns its string result.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * TTS 城市配置
 */
suspend fun ttsConfigCity(): HttpResult<String> {
    // Nothing but the global headers goes with this request.
    return GeminiRetrofitClient.getInstance()
        .service.ttsconfigCity(Constants.getGlobalHeaders())
}
