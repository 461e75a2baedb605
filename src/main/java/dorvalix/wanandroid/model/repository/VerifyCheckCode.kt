/*
 * Sends the caller's map to verifyCheckCode and returns its Boolean body, suspending until the
 * result arrives.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 校验验证码
 */
suspend fun verifyCheckCode(hashMap: HashMap<String, Any?>): HttpResult<Boolean> {
    // The map is forwarded as is, alongside the global headers.
    return GeminiRetrofitClient.getInstance()
        .service.verifyCheckCode(Constants.getGlobalHeaders(), hashMap)
}
