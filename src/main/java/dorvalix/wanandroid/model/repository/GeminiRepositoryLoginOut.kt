/*
 * Suspending loginOut call that sends only the global headers and no map or body.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun loginOut() =
    GeminiRetrofitClient.instance.service.loginOut(Constants.getGlobalHeaders())
