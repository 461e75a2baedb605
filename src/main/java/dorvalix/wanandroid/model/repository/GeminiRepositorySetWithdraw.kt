/*
 * Submits a withdrawal request as a key-value map to the Gemini Retrofit service with the global
 * headers.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend inline fun setWithdraw(map: HashMap<String, Any?>): HttpResult<Void>{
    val service = GeminiRetrofitClient.getInstance().service
    // This service method names its header parameter headers, not header.
    return service.setWithdraw(params= map, headers = Constants.getGlobalHeaders())
}
