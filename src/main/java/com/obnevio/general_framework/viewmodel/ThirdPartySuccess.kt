/*
 * Publishes a successful file service config response to mThirdPartySuccess, paired with the
 * caller's tag.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.FileServiceConfigBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.OssServiceConfigXBean

fun MainViewModel.thirdPartySuccess(
    response: HttpResult<FileServiceConfigBean>,
    tag: Int
) {
    // The tag travels with the config, so whoever reads mThirdPartySuccess can tell which call
    // produced it.
    mThirdPartySuccess.value =
        OssServiceConfigXBean(response.data.fileServiceConfig, tag)
}
