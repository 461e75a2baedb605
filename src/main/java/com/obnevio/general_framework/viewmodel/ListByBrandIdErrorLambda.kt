/*
 * Reports a failed brand-based car list request. It turns the response's error code and message
 * into a ResponseThrowable and sets it as the value of mCarBrandsTypeError on the given view
 * model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.CarBrandsDetailBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

class ListByBrandIdErrorLambda(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<MutableList<CarBrandsDetailBean>>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Only errorCode and errorMsg are read here, so the response's data plays no part in the
        // error report.
        model.mCarBrandsTypeError.value =
            ResponseThrowable(response.errorCode, response.errorMsg)
    }
}
