/*
 * Wraps the user-message response's errorCode and errorMsg in a new ResponseThrowable and stores
 * it in the view model's mQueryUserMessageError value; the response's MessageBean list is not read
 * here.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.MessageBean
import com.obnevio.lib_base.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal class UserMessageErrorSetter(
    private val model: MainViewModel,
    private val response: HttpResult<List<MessageBean>>
) {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        model.mQueryUserMessageError.value =
            ResponseThrowable(response.errorCode, response.errorMsg)
    }
}
