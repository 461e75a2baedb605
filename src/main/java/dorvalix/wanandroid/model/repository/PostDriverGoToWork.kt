/*
 * Posts the given DriverWorkDto to the service's postDriverGoToWork call; the reply has no typed
 * payload.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.net.info.DriverWorkDto
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * Global headers are fetched on each call rather than stored here.
 */
suspend fun postDriverGoToWork(info: DriverWorkDto): HttpResult<Void> =
    GeminiRetrofitClient.instance.service.postDriverGoToWork(Constants.getGlobalHeaders(),info)
