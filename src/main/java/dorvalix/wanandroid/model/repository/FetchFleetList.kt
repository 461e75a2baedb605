/*
 * Gets the fleet list for a fleet id and returns the wrapped list from the service as is.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.FleetBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun fetchFleetList(fleetId: Int): HttpResult<List<FleetBean>> {
    // The global headers are built fresh for each request.
    return GeminiRetrofitClient.instance.service.getFleetList(
        Constants.getGlobalHeaders(), fleetId
    )
}
