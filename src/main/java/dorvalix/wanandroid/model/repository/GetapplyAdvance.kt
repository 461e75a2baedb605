/*
 * Submits an advance application by forwarding the caller's map as the request data, together with
 * the global headers.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * The map's type allows null values, and the map is passed on as received.
 */
internal suspend fun getapplyAdvance(hashMap: HashMap<String,Any?>): HttpResult<String>{
    return GeminiRetrofitClient.instance.service.getapplyAdvance(Constants.getGlobalHeaders(),hashMap)
}
