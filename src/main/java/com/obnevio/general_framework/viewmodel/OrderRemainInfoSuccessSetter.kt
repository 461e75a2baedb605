/*
 * Assigns the response's String data to the view model's mOrderRemainInfoSuccess value; the
 * response's errorCode and errorMsg are not read here.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import kotlinx.coroutines.CoroutineScope

internal class OrderRemainInfoSuccessSetter(
    private val model: MainViewModel,
    private val response: HttpResult<String>
) {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        model.mOrderRemainInfoSuccess.value = response.data
    }
}
