/*
 * Uploads vaccination details to the Gemini Retrofit service with the global headers and returns
 * the service's HttpResult as is.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.net.info.SaveVaccinationInfo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend inline fun saveVccinationInfo(saveVaccinationInfo: SaveVaccinationInfo): HttpResult<Void>{
    val service = GeminiRetrofitClient.getInstance().service
    // The named argument must match the service's parameter name.
    return service.saveVccinationInfo(saveVaccinationInfo= saveVaccinationInfo,
        header= Constants.getGlobalHeaders())
}
