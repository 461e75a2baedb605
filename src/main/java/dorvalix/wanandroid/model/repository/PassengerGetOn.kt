/*
 * Sends the given order operation info to the service's passengerGetOn call; the reply carries no
 * typed payload.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.net.info.OrderOptInfo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * Must run inside a coroutine; errors from the service call are not caught here.
 */
suspend fun passengerGetOn(orderOptInfo: OrderOptInfo): HttpResult<Void> =
    GeminiRetrofitClient.instance.service.passengerGetOn(Constants.getGlobalHeaders(),orderOptInfo)
