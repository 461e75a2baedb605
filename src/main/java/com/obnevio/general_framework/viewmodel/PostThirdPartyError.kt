/*
 * Wraps the error code and message of a failed FileServiceConfigBean response in a
 * ResponseThrowable and stores it in AuthenticationViewModel's mThirdPartyError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.FileServiceConfigBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

fun AuthenticationViewModel.postThirdPartyError(response: HttpResult<FileServiceConfigBean>) {
    val responseThrowable = ResponseThrowable(response.errorCode, response.errorMsg)
    mThirdPartyError.value = responseThrowable
}
