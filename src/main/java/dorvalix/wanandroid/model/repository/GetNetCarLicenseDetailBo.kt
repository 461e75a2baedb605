/*
 * Suspending wrapper that asks the shared client's service for license detail, sending only the
 * global headers.
 */
package dorvalix.wanandroid.model.repository

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.NetCarLicenseDetailBo
import com.obnevio.general_framework.util.Constants
import dorvalix.wanandroid.model.api.GeminiRetrofitClient

/**
 * 获取网约车证照信息
 */
suspend fun getNetCarLicenseDetailBo(): HttpResult<NetCarLicenseDetailBo> {
    // The function takes no parameters, so calls differ only by what the global headers hold at
    // that moment.
    return GeminiRetrofitClient.instance.service.getNetCarLicenseDetailBo(
        Constants.getGlobalHeaders()
    )
}
