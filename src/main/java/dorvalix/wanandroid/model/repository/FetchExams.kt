/*
 * Fetches exam questions using a caller-filled map of parameters whose keys and values pass
 * through untouched.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.ExamQuestion
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * Map values may be null, and this function adds nothing to the map before sending it.
 */
suspend fun fetchExams(hashMap: HashMap<String, Any?>): HttpResult<List<ExamQuestion>> {
    return GeminiRetrofitClient.instance.service.getExams(
        Constants.getGlobalHeaders(), hashMap
    )
}
