/*
 * Uploads the driver's net car license info, with the shared global headers, through the Retrofit
 * client's service.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.net.info.SaveDriverNetCarLicenseInfo
import com.obnevio.general_framework.util.Constants

import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun saveDriverNetCarLicense(info: SaveDriverNetCarLicenseInfo): HttpResult<Void> {
    // Suspends until the call completes; callers read only the HttpResult status.
    return GeminiRetrofitClient.getInstance().service.saveDriverNetCarLicense(
        Constants.globalHeaders,info
    )
}
