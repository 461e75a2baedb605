/*
 * Fetches a list of driver activity entries by sending Constants.globalHeaders and the caller's
 * parameter map to the client's service, returning its HttpResult directly.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.DriverActivityBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun getQueryDriverActivity(hashMap: HashMap<String, Any?>): HttpResult<List<DriverActivityBean>> {
    return GeminiRetrofitClient.getInstance().service.getQueryDriverActivity(Constants.globalHeaders, hashMap)
}
