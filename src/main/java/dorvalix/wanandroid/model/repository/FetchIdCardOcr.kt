/*
 * Sends the caller's RequestIdCardInfo to the remote service for ID card OCR and returns the
 * recognition result wrapped in HttpResult.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OcrIdCardBean
import com.obnevio.general_framework.net.info.RequestIdCardInfo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 身份证 OCR 识别
 */
suspend fun fetchIdCardOcr(idCardInfo: RequestIdCardInfo): HttpResult<OcrIdCardBean> {
    // The headers come before idCardInfo, matching the parameter order getIdCardOcr takes.
    return GeminiRetrofitClient.instance.getService()
        .getIdCardOcr(Constants.globalHeaders, idCardInfo)
}
