/*
 * Exposes a suspending GeminiRepository extension that calls the service's showSilentReward with
 * only the Constants.getGlobalHeaders() value and returns its HttpResult<Boolean>.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun GeminiRepository.showSilentReward(): HttpResult<Boolean> {
    return GeminiRetrofitClient.instance.service.showSilentReward(Constants.getGlobalHeaders())
}
