/*
 * Passes the global headers, read anew on each call, and the caller's map to the service's
 * modifyDriverPassword; it must run in a coroutine.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun modifyDriverPassword(hashMap: HashMap<String, Any?>) =
    GeminiRetrofitClient.instance.service.modifyDriverPassword(Constants.getGlobalHeaders(),hashMap)
