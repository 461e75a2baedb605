/*
 * Sends a map the caller builds to the service's uploadPathPoint request and suspends until the
 * result arrives.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 上传轨迹点数据
 */
suspend fun uploadPathPoint(hashMap: HashMap<String, Any?>): HttpResult<ResponseThrowable> {
    // Callers read the body as a ResponseThrowable, as this function's return type declares.
    return GeminiRetrofitClient.getInstance()
        .service.uploadPathPoint(Constants.getGlobalHeaders(), hashMap)
}
