/*
 * Exposes a suspending GeminiRepository extension that sends a caller-built map to
 * startAppointOrder and returns the service's HttpResult wrapping a String.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun GeminiRepository.startAppointOrder(hashMap: HashMap<String, Any?>): HttpResult<String> {
    return GeminiRetrofitClient.instance.service.startAppointOrder(Constants.getGlobalHeaders(), hashMap)
}
