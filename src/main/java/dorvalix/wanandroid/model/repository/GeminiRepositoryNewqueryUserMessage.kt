/*
 * Suspending wrapper that passes the global headers and the caller's map to the service's
 * newqueryUserMessage call and returns its result.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun newqueryUserMessage(hashMap: HashMap<String, Any?>) =
    GeminiRetrofitClient.instance.service.newqueryUserMessage(Constants.getGlobalHeaders(),hashMap)
