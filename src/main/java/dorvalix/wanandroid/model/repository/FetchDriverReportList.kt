/*
 * Requests the driver report list through the shared service and hands back the wrapped list
 * result unchanged.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.DriverReportBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun fetchDriverReportList(): HttpResult<List<DriverReportBean>> {
    // The global headers are built again on every call rather than stored here.
    return GeminiRetrofitClient.instance.service.getDriverReportList(
        Constants.getGlobalHeaders()
    )
}
