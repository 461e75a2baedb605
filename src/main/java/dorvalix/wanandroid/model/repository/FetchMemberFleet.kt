/*
 * Fetches one fleet's details by sending fleetId with the global headers, and returns the
 * service's HttpResult without any processing.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.MemberFleetBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 获取车队的详细信息
 */
suspend fun fetchMemberFleet(fleetId: Int): HttpResult<MemberFleetBean> {
    // fleetId is forwarded without any check here.
    return GeminiRetrofitClient.instance.getService()
        .getMemberFleet(Constants.globalHeaders, fleetId)
}
