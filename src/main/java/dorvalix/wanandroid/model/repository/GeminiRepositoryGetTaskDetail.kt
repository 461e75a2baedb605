/*
 * Loads task details by passing Constants.globalHeaders and the caller's parameter map to the
 * client's service, then returns its HttpResult directly.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.TaskDetailBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun getTaskDetail(hashMap: HashMap<String,Any?>):HttpResult<TaskDetailBean>{
    return GeminiRetrofitClient.getInstance().service.getTaskDetail(Constants.globalHeaders,hashMap)
}
