/*
 * Requests the driver bill for one order id through the shared Retrofit service, sending the
 * global headers fetched at each call.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.DriverBillBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun driverBill(orderId: String): HttpResult<DriverBillBean> = GeminiRetrofitClient.instance.service.driverBill(Constants.getGlobalHeaders(), orderId)
