/*
 * Posts the driver's end-point change to the shared Retrofit service with the global headers,
 * returning the server's string reply wrapped in HttpResult.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.DriverConfirmChangeEndPoint
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun confirmChangeEnd(changeEnd: DriverConfirmChangeEndPoint): HttpResult<String> = GeminiRetrofitClient.instance.service.confirmChangeEnd(Constants.getGlobalHeaders(), changeEnd)
