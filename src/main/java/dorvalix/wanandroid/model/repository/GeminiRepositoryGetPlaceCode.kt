/*
 * Fetches the place code from the service of GeminiRetrofitClient.getInstance(), sending
 * Constants.globalHeaders, and returns its HttpResult unchanged to the suspended caller.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.PlaceCodeBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun getPlaceCode(): HttpResult<PlaceCodeBean> {
    return GeminiRetrofitClient.getInstance().service.getPlaceCode(Constants.globalHeaders)
}
