/*
 * Exposes a suspending GeminiRepository extension that forwards a caller-built map to the
 * service's striveOrder call and returns its HttpResult of String.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun GeminiRepository.striveOrder(hashMap: HashMap<String, Any?>): HttpResult<String> {
    return GeminiRetrofitClient.instance.service.striveOrder(Constants.getGlobalHeaders(), hashMap)
}
