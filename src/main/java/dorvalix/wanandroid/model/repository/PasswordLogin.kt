/*
 * Sends a login parameter map to the service's passwordLogin call and returns its LoginBean
 * result.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.LoginBean
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * The map is forwarded as given; no keys are checked or added here.
 */
suspend fun passwordLogin(hashMap: HashMap<String, Any?>) : HttpResult<LoginBean> =
    GeminiRetrofitClient.instance.service.passwordLogin(Constants.getGlobalHeaders(),hashMap)
