/*
 * Fetches the exam rule for a curriculum id, sending the id alongside the global headers.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.ExamRule
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun fetchExamRule(curriculumId: Int): HttpResult<ExamRule> {
    // Exceptions from the service are not caught here and pass to the caller.
    return GeminiRetrofitClient.instance.service.getExamRule(
        Constants.getGlobalHeaders(), curriculumId
    )
}
