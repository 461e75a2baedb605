/*
 * Exposes a suspending GeminiRepository extension that forwards a caller-built map to
 * submitOrderStar and returns the service's HttpResult<Void> unchanged.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun GeminiRepository.submitOrderStar(hashMap: HashMap<String, Any?>): HttpResult<Void> {
    return GeminiRetrofitClient.instance.service.submitOrderStar(Constants.getGlobalHeaders(), hashMap)
}
