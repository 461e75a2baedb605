/*
 * Exposes a suspending GeminiRepository extension that hands a caller-built map straight to the
 * service's soundRecordUpload call.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import com.obnevio.lib_base.network.ResponseThrowable
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun GeminiRepository.setsoundRecordUpload(
    hashMap: HashMap<String, Any?>
): HttpResult<ResponseThrowable> {
    // Constants.getGlobalHeaders() is called again on every invocation, and any exception from the
    // service call reaches the caller uncaught.
    return GeminiRetrofitClient.instance.service.soundRecordUpload(Constants.getGlobalHeaders(), hashMap)
}
