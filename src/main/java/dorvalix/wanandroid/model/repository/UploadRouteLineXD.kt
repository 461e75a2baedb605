/*
 * Suspends while the service's uploadRouteLineXD request sends one UploadRouteLineMessage and
 * returns a string result.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.UploadRouteLineMessage
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 上传路线数据
 */
suspend fun uploadRouteLineXD(uploadRouteLineMessage: UploadRouteLineMessage): HttpResult<String> {
    // Unlike the map-based calls, the payload here is a typed message object, passed through
    // unchanged.
    return GeminiRetrofitClient.getInstance()
        .service.uploadRouteLineXD(Constants.getGlobalHeaders(),uploadRouteLineMessage)
}
