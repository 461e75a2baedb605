package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.net.info.OrderOptInfo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

//到达发货地
suspend fun arriveFromAddress(
    orderOptInfo: OrderOptInfo
) = GeminiRetrofitClient.instance.service.arriveFromAddress(Constants.getGlobalHeaders(), orderOptInfo)
