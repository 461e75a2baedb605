/*
 * Fetches the withdrawal rules as a plain String payload inside an HttpResult, using the client's
 * service with the global headers attached.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

internal suspend fun getWithdrawalRules(): HttpResult<String>{
    return GeminiRetrofitClient.instance.service.getWithdrawalRules(Constants.getGlobalHeaders())
}
