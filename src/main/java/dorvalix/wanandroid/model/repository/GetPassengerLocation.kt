/*
 * Suspending wrapper that forwards a parameter map and the global headers to the service's
 * passenger-location request.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.PassengerLocationInfo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 获取乘客位置
 */
suspend fun getPassengerLocation(hashMap: HashMap<String, Any?>): HttpResult<PassengerLocationInfo> {
    // The caller fills the map, and because its values are nullable, null entries reach the
    // service as given.
    return GeminiRetrofitClient.instance.service.getPassengerLocation(Constants.getGlobalHeaders(), hashMap)
}
