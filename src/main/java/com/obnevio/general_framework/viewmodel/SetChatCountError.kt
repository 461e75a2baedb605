/*
 * Wraps a failed chat-count response's error code and message in a ResponseThrowable and stores it
 * in mChatCountError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

suspend fun MainViewModel.setChatCountError(response: HttpResult<Int>){
    mChatCountError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
