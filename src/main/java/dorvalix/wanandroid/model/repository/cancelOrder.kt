package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.net.info.CancelOrderInfo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

//取消预约单
suspend fun cancelOrder(
    info: CancelOrderInfo
) = GeminiRetrofitClient.instance.service.cancelOrder(Constants.getGlobalHeaders(), info)
