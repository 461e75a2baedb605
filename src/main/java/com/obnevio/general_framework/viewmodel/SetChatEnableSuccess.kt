/*
 * Stores the Boolean payload of a chat-enable response in mChatEnableSuccess.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

suspend fun MainViewModel.setChatEnableSuccess(response: HttpResult<Boolean>){
    mChatEnableSuccess.value = response.data
}
