/*
 * Exposes a suspending GeminiRepository extension that calls submitLicenseReview with just the
 * Constants.getGlobalHeaders() value and returns an HttpResult<Void>.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun GeminiRepository.submitLicenseReview(): HttpResult<Void> {
    return GeminiRetrofitClient.instance.service.submitLicenseReview(Constants.getGlobalHeaders())
}
