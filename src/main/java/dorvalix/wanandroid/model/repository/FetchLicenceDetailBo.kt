/*
 * Fetches the driving licence details from the remote service and returns the HttpResult
 * unchanged, so call it from a coroutine.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.LicenceDetailBo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 驾驶证详细信息
 */
suspend fun fetchLicenceDetailBo(): HttpResult<LicenceDetailBo> {
    return GeminiRetrofitClient.instance.getService()
        .getLicenceDetailBo(Constants.globalHeaders)
}
