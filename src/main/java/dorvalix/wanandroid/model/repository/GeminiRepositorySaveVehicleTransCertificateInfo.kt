/*
 * Submits vehicle transport certificate data to the Gemini Retrofit service with the global
 * headers and returns the service's HttpResult unchanged.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.net.info.SaveVehicleTransCertificateInfo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * Must be called from a coroutine.
 */
suspend inline fun saveVehicleTransCertificateInfo(info: SaveVehicleTransCertificateInfo): HttpResult<Void>{
    val service = GeminiRetrofitClient.getInstance().service

    return service.saveVehicleTransCertificateInfo(info= info,
        header= Constants.getGlobalHeaders())
}
