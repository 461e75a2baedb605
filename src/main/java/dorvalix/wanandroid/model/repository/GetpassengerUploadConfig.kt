/*
 * Fetches the passenger upload configuration for one order by passing the order id with the global
 * headers and returning the service's HttpResult.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.passengerUploadConfigBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * The orderId is forwarded as received; no blank or format check happens here.
 */
internal suspend fun getpassengerUploadConfig(orderId:String): HttpResult<passengerUploadConfigBean>{
    return GeminiRetrofitClient.instance.service.passengerUploadConfig(Constants.getGlobalHeaders(),orderId)
}
