/*
 * Logs the driver out through the shared service with only the global headers, returning a wrapped
 * Boolean.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun driverLogOut(): HttpResult<Boolean> = GeminiRetrofitClient.instance.service.driverLogOut(Constants.getGlobalHeaders())
