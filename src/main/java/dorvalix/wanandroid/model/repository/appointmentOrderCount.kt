package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/*
     预约单数量
 */
suspend fun appointmentOrderCount() = GeminiRetrofitClient.instance.service.appointmentOrderCount(Constants.getGlobalHeaders())
