/*
 * Fetches vaccination certificate details by delegating to the client's service; the request needs
 * nothing beyond the global headers.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.VaccinationCertificateBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

internal suspend fun getVaccinationDetail(): HttpResult<VaccinationCertificateBean> {
    // No errors are caught here, so any exception from the call reaches the caller.
    return GeminiRetrofitClient.instance.service.getVaccinationDetail(Constants.getGlobalHeaders())
}
