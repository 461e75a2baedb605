/*
 * Suspending wrapper that passes the global headers and the caller's map to the service's
 * getprofitAll call.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun getprofitALL(hashMap: HashMap<String, Any?>) =
    GeminiRetrofitClient.instance.service.getprofitAll(Constants.getGlobalHeaders(),hashMap)
