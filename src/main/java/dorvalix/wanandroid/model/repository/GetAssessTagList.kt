/*
 * Fetches the list of assessment tags from the shared service, sending only the global headers;
 * the reply is a wrapped list.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.AssessCancelTagBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun getAssessTagList(): HttpResult<List<AssessCancelTagBean>> = GeminiRetrofitClient.instance.service.getAssessTagList(Constants.getGlobalHeaders())
