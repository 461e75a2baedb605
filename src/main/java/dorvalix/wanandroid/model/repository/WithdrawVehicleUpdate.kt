/*
 * Calls the service's withdrawVehicleUpdate request with only the global headers and suspends
 * until it finishes.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 撤回车辆更新
 */
suspend fun withdrawVehicleUpdate(): HttpResult<Void> {
    // A Void body holds no value, so callers can only act on the HttpResult wrapper.
    return GeminiRetrofitClient.getInstance()
        .service.withdrawVehicleUpdate(Constants.getGlobalHeaders())
}
