/*
 * Fetches exam results by passing the caller's key-value map, whose values may be null, to the
 * shared service along with the global headers.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.ExamResultBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun findExamResult(hashMap: HashMap<String, Any?>): HttpResult<ExamResultBean> =GeminiRetrofitClient.instance.service.findExamResult(Constants.getGlobalHeaders(), hashMap)
