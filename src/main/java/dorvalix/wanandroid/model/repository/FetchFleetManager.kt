/*
 * Fetches the fleet manager record for a fleet id, returning the service's wrapped result without
 * inspecting it.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.FleetManagerBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * This function suspends, so it must be called from a coroutine.
 */
suspend fun fetchFleetManager(fleetId: Int): HttpResult<FleetManagerBean> {
    return GeminiRetrofitClient.instance.service.getFleetManager(
        Constants.getGlobalHeaders(), fleetId
    )
}
