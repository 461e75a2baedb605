/*
 * Sends the given RequestIdCardInfo to the travel-license OCR call and returns the service's
 * HttpResult as it is, with no local checks.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.TravelLicenseOcrBean
import com.obnevio.general_framework.net.info.RequestIdCardInfo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

internal suspend fun getTravelLicenseOcr(info: RequestIdCardInfo): HttpResult<TravelLicenseOcrBean>{
    // The global headers go first and info second, matching the order of the service method's
    // parameters.
    return GeminiRetrofitClient.instance.service.getTravelLicenseOcr(Constants.getGlobalHeaders(),info)
}
