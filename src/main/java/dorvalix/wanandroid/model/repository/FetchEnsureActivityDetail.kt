/*
 * Loads one ensure-activity detail by its integer id through the shared service, with headers
 * attached on each call.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.EnsureActivityBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun fetchEnsureActivityDetail(id: Int): HttpResult<EnsureActivityBean> {
    // Any exception from the call reaches the caller, since nothing here catches it.
    return GeminiRetrofitClient.instance.service.getEnsureActivityDetail(
        Constants.getGlobalHeaders(), id
    )
}
