/*
 * Confirms the order with the given id through the Gemini Retrofit service, sending the global
 * headers, and returns the result.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend inline fun setConfirm(orderId: String): HttpResult<Void>{
    val service = GeminiRetrofitClient.getInstance().service
    // The id is passed on as given, without checks.
    return service.setConfirm(orderId= orderId,
        header= Constants.getGlobalHeaders())
}
