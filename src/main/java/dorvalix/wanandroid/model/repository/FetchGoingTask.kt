/*
 * Fetches the going task for a fleet id through the shared service client, sending the global
 * headers.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.GoingTaskBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun fetchGoingTask(fleetId: Int): HttpResult<GoingTaskBean> {
    // Errors pass to the caller unhandled.
    return GeminiRetrofitClient.instance.service.getGoingTask(
        Constants.getGlobalHeaders(), fleetId
    )
}
