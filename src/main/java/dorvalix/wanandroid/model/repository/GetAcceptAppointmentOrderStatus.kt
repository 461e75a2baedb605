/*
 * Asks the shared service for the status of accepting appointment orders, sending only the global
 * headers and returning the wrapped status bean.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.ui.fragment.order.bean.YuyueOrderStatusBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun getAcceptAppointmentOrderStatus(): HttpResult<YuyueOrderStatusBean> = GeminiRetrofitClient.instance.service.getAcceptAppointmentOrderStatus(Constants.getGlobalHeaders())
