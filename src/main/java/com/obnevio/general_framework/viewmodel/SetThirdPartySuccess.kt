/*
 * Takes fileServiceConfig from the response data and pairs it with the caller's type in a new
 * OssServiceConfigXBean, which becomes mThirdPartySuccess's value.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.FileServiceConfigBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OssServiceConfigXBean

internal suspend fun UserViewModel.setThirdPartySuccess(response: HttpResult<FileServiceConfigBean>, type: Int) {
    mThirdPartySuccess.value = OssServiceConfigXBean(response.data.fileServiceConfig, type)
}
