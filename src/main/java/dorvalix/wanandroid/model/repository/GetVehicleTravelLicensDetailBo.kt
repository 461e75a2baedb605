/*
 * Requests the vehicle travel-license detail object through the client's service and returns the
 * HttpResult untouched for the caller to unwrap.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.VehicleTravelLicensDetailBo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

internal suspend fun getVehicleTravelLicensDetailBo(): HttpResult<VehicleTravelLicensDetailBo> {
    // Internal visibility limits callers to this module.
    return GeminiRetrofitClient.instance.service.getVehicleTravelLicensDetailBo(Constants.getGlobalHeaders())
}
