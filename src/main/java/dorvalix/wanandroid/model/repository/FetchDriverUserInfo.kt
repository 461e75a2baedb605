/*
 * Fetches driver user info, sending no argument besides the global headers built when the call
 * runs.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.DriverUserInfoBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * This is a suspend function, so it must be called from a coroutine.
 */
suspend fun fetchDriverUserInfo(): HttpResult<DriverUserInfoBean> {
    return GeminiRetrofitClient.instance.service.getDriverUserInfo(
        Constants.getGlobalHeaders()
    )
}
