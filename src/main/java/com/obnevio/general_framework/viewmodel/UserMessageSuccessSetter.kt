/*
 * Assigns the response's List of MessageBean data to the view model's mQueryUserMessageSuccess
 * value as it is, with no filtering or sorting here.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.MessageBean
import kotlinx.coroutines.CoroutineScope

internal class UserMessageSuccessSetter(
    private val model: MainViewModel,
    private val response: HttpResult<List<MessageBean>>
) {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        model.mQueryUserMessageSuccess.value = response.data
    }
}
