/*
 * Builds a ResponseThrowable from a FileServiceConfigBean response's errorCode and errorMsg and
 * assigns it to MainViewModel's mThirdPartyError; the data payload is ignored.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.FileServiceConfigBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

fun MainViewModel.thirdPartyError(response: HttpResult<FileServiceConfigBean>) {
    mThirdPartyError.value =
        ResponseThrowable(
            response.errorCode,
            response.errorMsg
        )
}
