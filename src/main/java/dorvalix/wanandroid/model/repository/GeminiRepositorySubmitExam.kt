/*
 * Exposes a suspending GeminiRepository extension that sends a caller-supplied ExamChooseBean
 * object, rather than a map, to submitExam and returns the service's HttpResult of ExamResultBean.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.ExamChooseBean
import com.obnevio.general_framework.bean.ExamResultBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun GeminiRepository.submitExam(chooseBean: ExamChooseBean): HttpResult<ExamResultBean> {
    return GeminiRetrofitClient.instance.service.submitExam(Constants.getGlobalHeaders(), chooseBean)
}
