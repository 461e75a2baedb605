/*
 * Passes a face verification request to the Gemini Retrofit service with the global headers and
 * returns the service's HttpResult.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.net.info.RequestFaceVerifyInfo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * Inline, so this body is copied into each suspending caller.
 */
suspend inline fun saveFaceVerify(info: RequestFaceVerifyInfo): HttpResult<Void>{
    val service = GeminiRetrofitClient.getInstance().service

    return service.saveFaceVerify(info= info,
        header= Constants.getGlobalHeaders())
}
