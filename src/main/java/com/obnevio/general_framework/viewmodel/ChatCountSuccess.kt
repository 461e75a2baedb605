/*
 * Stores the Int count from a successful response's data in mChatCountSuccess.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

internal suspend fun MainViewModel.chatCountSuccess(response: HttpResult<Int>) {
    mChatCountSuccess.value = response.data}
