/*
 * Clears the stop-wait flag through the service's clearStopWaitFlag; the result's data type is
 * Void, which can only hold null.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

internal suspend fun getclearStopWaitFlag(): HttpResult<Void> {
    return GeminiRetrofitClient.instance.service.clearStopWaitFlag(Constants.getGlobalHeaders())
}
