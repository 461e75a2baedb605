/*
 * Suspending login call that sends the global headers and the caller's map through the shared
 * client instance.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun login(hashMap: HashMap<String, Any?>) =
    GeminiRetrofitClient.instance.service.login(Constants.getGlobalHeaders(),hashMap)
