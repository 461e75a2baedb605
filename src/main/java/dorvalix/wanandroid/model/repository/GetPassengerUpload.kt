/*
 * Suspending wrapper that hands a map of passenger data, with the global headers, to the service's
 * upload request.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 乘客信息上传
 */
suspend fun getPassengerUpload(hashMap: HashMap<String, Any?>): HttpResult<ResponseThrowable> {
    // The result's payload type is ResponseThrowable, as the service method declares, and the map
    // is passed directly with no checks.
    return GeminiRetrofitClient.instance.service.passengerUpload(
        Constants.getGlobalHeaders(),
        hashMap
    )
}
