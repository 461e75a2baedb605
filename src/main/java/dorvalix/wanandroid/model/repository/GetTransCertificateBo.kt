/*
 * Requests the TransCertificateBo record through the client's service and hands back its
 * HttpResult without inspecting or unwrapping it.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.TransCertificateBo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * Because this is a suspend function, it must be called from a coroutine or another suspend
 * function.
 */
internal suspend fun getTransCertificateBo(): HttpResult<TransCertificateBo>{
    return GeminiRetrofitClient.instance.service.getTransCertificateBo(Constants.getGlobalHeaders())
}
