/*
 * Submits a driver report through the Gemini Retrofit service with the global headers and returns
 * its HttpResult unchanged.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.net.info.SaveDriverReportInfo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * Must run inside a coroutine; the Void type means no response payload is read.
 */
suspend inline fun saveDriverReport(info: SaveDriverReportInfo): HttpResult<Void>{
    val service = GeminiRetrofitClient.getInstance().service

    return service.saveDriverReport(saveDriverReportInfo= info,
        header= Constants.getGlobalHeaders())
}
