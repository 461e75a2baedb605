/*
 * Requests prize records from the service of GeminiRetrofitClient.getInstance(), passing
 * Constants.globalHeaders and the caller's parameter map, and returns the HttpResult as given.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.FleetPrizeBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun getPrizeRecord(hashMap: HashMap<String, Any?>): HttpResult<FleetPrizeBean> {
    return GeminiRetrofitClient.getInstance().service.getPrizeRecord(Constants.globalHeaders,hashMap)
}
