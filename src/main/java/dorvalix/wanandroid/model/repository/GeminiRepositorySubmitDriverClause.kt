/*
 * Exposes a suspending GeminiRepository extension that sends a caller-built map to
 * submitDriverClause; the result is typed HttpResult<Void>, so no data value is expected.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun GeminiRepository.submitDriverClause(hashMap: HashMap<String, Any?>): HttpResult<Void> {
    return GeminiRetrofitClient.instance.service.submitDriverClause(Constants.getGlobalHeaders(), hashMap)
}
