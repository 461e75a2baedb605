/*
 * Posts driving licence details to the Gemini Retrofit service with the global headers and returns
 * its result as is.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.net.info.SaveDriverLicenseInfo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend inline fun saveDrivingLicence(info: SaveDriverLicenseInfo): HttpResult<Void>{
    val service = GeminiRetrofitClient.getInstance().service

    // Headers are read on every call rather than cached here.
    return service.saveDrivingLicence(info= info,
        header= Constants.getGlobalHeaders())
}
