/*
 * Forwards a closeListNotify request through the shared Retrofit service.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * The caller's map is passed straight through, and its values may be null.
 */
suspend fun closeListNotify(hashMap: HashMap<String,Any?>) =
    GeminiRetrofitClient.instance.service.closeListNotify(Constants.getGlobalHeaders(),hashMap)
