/*
 * Fetches a share link string from the client's service, sending only Constants.globalHeaders, and
 * returns the HttpResult unchanged.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

suspend fun getShareLink(): HttpResult<String> {
    return GeminiRetrofitClient.getInstance().service.getShareLink(Constants.globalHeaders)
}
