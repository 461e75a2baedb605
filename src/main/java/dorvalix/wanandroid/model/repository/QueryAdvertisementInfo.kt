/*
 * Requests advertisement info with no arguments besides the global headers and returns a
 * CarRentalBean result.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.CarRentalBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * Any exception thrown by the service call passes straight to the caller.
 */
suspend fun queryAdvertisementInfo(): HttpResult<CarRentalBean> =
    GeminiRetrofitClient.instance.service.queryAdvertisementInfo(Constants.getGlobalHeaders())
