/*
 * Sends the driver's ID card info, with the shared global headers, to the Retrofit client's
 * service.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.net.info.SaveDriverIdcardInfo
import com.obnevio.general_framework.util.Constants

import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun saveDriverIdcardInfo(info: SaveDriverIdcardInfo): HttpResult<Void> {
    // Suspends until the call returns; HttpResult<Void> carries no payload data.
    return GeminiRetrofitClient.getInstance().service.saveDriverIdcardInfo(
        Constants.globalHeaders,info
    )
}
