/*
 * Fetches the home certificate status as a Boolean HttpResult from the remote service, so it must
 * run inside a coroutine.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 获取首页证件的状态
 */
suspend fun fetchHomeCertificate(): HttpResult<Boolean> {
    return GeminiRetrofitClient.instance.getService()
        .getHomeCertificate(Constants.globalHeaders)
}
