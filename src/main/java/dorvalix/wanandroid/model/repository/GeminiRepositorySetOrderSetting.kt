/*
 * Sends order settings as a free-form key-value map to the Gemini Retrofit service with the global
 * headers.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * Map values may be null, and the result payload is typed Any.
 */
suspend inline fun setOrderSetting(map: HashMap<String, Any?>): HttpResult<Any>{
    val service = GeminiRetrofitClient.getInstance().service
    return service.setOrderSetting(params= map, header= Constants.getGlobalHeaders())
}
