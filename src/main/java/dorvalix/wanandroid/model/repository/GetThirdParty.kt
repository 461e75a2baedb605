/*
 * Fetches the file-service configuration by delegating to the client's service and returning its
 * HttpResult unchanged.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.FileServiceConfigBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

internal suspend fun getThirdParty(): HttpResult<FileServiceConfigBean> {
    // The global headers are read from Constants on every call and are not cached here.
    return GeminiRetrofitClient.instance.service.getThirdParty(Constants.getGlobalHeaders())
}
