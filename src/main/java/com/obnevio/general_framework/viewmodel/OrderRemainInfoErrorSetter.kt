/*
 * Copies the response's errorCode and errorMsg into a new ResponseThrowable and assigns it to the
 * view model's mOrderRemainInfoError value, replacing any earlier error held there.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal class OrderRemainInfoErrorSetter(
    private val model: MainViewModel,
    private val response: HttpResult<String>
) {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        model.mOrderRemainInfoError.value =
            ResponseThrowable(response.errorCode, response.errorMsg)
    }
}
