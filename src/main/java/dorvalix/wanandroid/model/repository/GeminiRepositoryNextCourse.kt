/*
 * Suspending wrapper that forwards the global headers and the caller's map to the service's
 * nextCourse call.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun nextCourse(hashMap: HashMap<String, Any?>) =
    GeminiRetrofitClient.instance.service.nextCourse(Constants.getGlobalHeaders(),hashMap)
