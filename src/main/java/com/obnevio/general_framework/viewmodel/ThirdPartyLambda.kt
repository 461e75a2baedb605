/*
 * Handles a successful file service configuration request. It pairs the fileServiceConfig from the
 * response data with the type the caller passed in, and sets that OssServiceConfigXBean as the
 * value of mThirdPartySuccess on the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.FileServiceConfigBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OssServiceConfigXBean
import kotlinx.coroutines.CoroutineScope

class ThirdPartyLambda(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<FileServiceConfigBean>,
    private val type: Int
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Only the fileServiceConfig field of data is read.
        model.mThirdPartySuccess.value = OssServiceConfigXBean(response.data.fileServiceConfig, type)
    }
}
