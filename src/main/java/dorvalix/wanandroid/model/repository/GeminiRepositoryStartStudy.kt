/*
 * Exposes a suspending GeminiRepository extension that passes a caller-built map to startStudy and
 * returns the service's HttpResult carrying a StudyBean.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.StudyBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun GeminiRepository.startStudy(hashMap: HashMap<String, Any?>): HttpResult<StudyBean> {
    return GeminiRetrofitClient.instance.service.startStudy(Constants.getGlobalHeaders(), hashMap)
}
