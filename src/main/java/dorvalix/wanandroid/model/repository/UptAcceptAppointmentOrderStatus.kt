/*
 * Sends the caller's map to uptAcceptAppointmentOrderStatus and returns the body as a
 * YuyueOrderStatusBean inside HttpResult, suspending until the request finishes.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderStatusBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 更新接受预约订单状态
 */
suspend fun uptAcceptAppointmentOrderStatus(hashMap: HashMap<String, Any?>): HttpResult<YuyueOrderStatusBean> {
    // The map reaches the service exactly as the caller built it.
    return GeminiRetrofitClient.getInstance()
        .service.uptAcceptAppointmentOrderStatus(Constants.getGlobalHeaders(), hashMap)
}
