/*
 * Fetches the ID card details from the remote service with the shared global headers and returns
 * the HttpResult as is.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.IdCardDetailBo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 身份证详细信息
 */
suspend fun fetchIdCardDetailBo(): HttpResult<IdCardDetailBo> {
    return GeminiRetrofitClient.instance.getService()
        .getIdCardDetailBo(Constants.globalHeaders)
}
