/*
 * Loads running data by handing Constants.globalHeaders and the caller's parameter map to the
 * client's service, returning its HttpResult without changes.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.RunningDataBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun getRunningData(hashMap: HashMap<String, Any?>): HttpResult<RunningDataBean> {
    return GeminiRetrofitClient.getInstance().service.getRunningData(Constants.globalHeaders,hashMap)
}
