/*
 * Reports a failed series-based car type list request. It builds a ResponseThrowable from the
 * response's error code and message and sets it as the value of mCarBrandBySingleError on the view
 * model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.CarBrandsTypeDetailBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

class ListBySeriesIdErrorLambda(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<MutableList<CarBrandsTypeDetailBean>>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The scope receiver p1 is not used, and neither is the response's data.
        model.mCarBrandBySingleError.value =
            ResponseThrowable(response.errorCode, response.errorMsg)
    }
}
