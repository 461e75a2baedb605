/*
 * Calls the shared service's checkToken endpoint, passing only the global headers.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun checkToken() = GeminiRetrofitClient.instance.service.checkToken(Constants.getGlobalHeaders())
