package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/*
    预约单
 */
suspend fun appointmentOrder() = GeminiRetrofitClient.instance.service.appointmentOrder(Constants.getGlobalHeaders())
