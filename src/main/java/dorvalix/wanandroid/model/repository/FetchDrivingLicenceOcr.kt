/*
 * Sends a driving-licence OCR request and returns the wrapped recognition result from the service.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OcrDriverLicenceBean
import com.obnevio.general_framework.net.info.RequestIdCardInfo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * The caller-built info is passed on as is, after the global headers, and nothing here checks it.
 */
suspend fun fetchDrivingLicenceOcr(info: RequestIdCardInfo): HttpResult<OcrDriverLicenceBean> {
    return GeminiRetrofitClient.instance.service.getDrivingLicenceOcr(
        Constants.getGlobalHeaders(), info
    )
}
