/*
 * Queries the app version by forwarding the caller's parameter map to the service's appVersion
 * call, adding the global headers each time.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.VersionBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun getAppVersion(hashMap: HashMap<String, Any?>): HttpResult<VersionBean> = GeminiRetrofitClient.instance.service.appVersion(Constants.getGlobalHeaders(), hashMap)
