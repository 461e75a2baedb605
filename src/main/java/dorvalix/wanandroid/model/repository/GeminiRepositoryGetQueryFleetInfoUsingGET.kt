/*
 * Calls the client service's quitFleet endpoint with only Constants.globalHeaders and returns that
 * HttpResult, whose payload type here is ResponseThrowable.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun getQueryFleetInfoUsingGET():HttpResult<ResponseThrowable>{
    return GeminiRetrofitClient.getInstance().service.quitFleet(Constants.globalHeaders)
}
