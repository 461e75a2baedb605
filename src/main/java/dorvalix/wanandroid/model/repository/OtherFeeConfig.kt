/*
 * Asks the service client for the other-fee configuration of one order, passing the order id
 * unchanged along with the global headers.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OtherFeeConfigBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * Global headers are read anew on every call, so header changes take effect immediately.
 */
suspend fun otherFeeConfig(orderId:String): HttpResult<OtherFeeConfigBean> =
    GeminiRetrofitClient.instance.service.otherFeeConfig(Constants.getGlobalHeaders(),orderId)
