/*
 * Forwards travel licence data to the Gemini Retrofit service with the global headers and returns
 * the resulting HttpResult unchanged.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.net.info.SaveTravelLicenseInfo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend inline fun saveTravelLicense(info: SaveTravelLicenseInfo): HttpResult<Void>{
    // The service is fetched on each call, not stored.
    val service = GeminiRetrofitClient.getInstance().service

    return service.saveTravelLicense(info= info,
        header= Constants.getGlobalHeaders())
}
