/*
 * Suspending wrapper that forwards a caller-built parameter map, together with the global headers,
 * to the shared client's course request.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.CourseBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 获取课程信息
 */
suspend fun getNeedCourse(hashMap: HashMap<String, Any?>): HttpResult<CourseBean> {
    // Headers are read anew on every call, and the map is passed on unchanged, so the caller
    // chooses every key.
    return GeminiRetrofitClient.instance.service.getNeedCourse(Constants.getGlobalHeaders(), hashMap)
}
