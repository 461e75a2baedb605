/*
 * Loads courses from the shared service, passing the caller's parameter map through as given
 * alongside the global headers fetched on each call.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.CourseBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun getAllCourse(hashMap: HashMap<String, Any?>): HttpResult<CourseBean> = GeminiRetrofitClient.instance.service.getAllCourse(Constants.getGlobalHeaders(), hashMap)
