/*
 * Builds a ResponseThrowable from the error code and message of a failed chat-enable response and
 * assigns it to mChatEnableError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

suspend fun MainViewModel.setChatEnableError(response: HttpResult<Boolean>){
    mChatEnableError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
