/*
 * Handles a successful series-based car type list request by setting the response's list of
 * CarBrandsTypeDetailBean as the value of mCarBrandBySingleSuccess on the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.CarBrandsTypeDetailBean
import com.obnevio.general_framework.bean.HttpResult
import kotlinx.coroutines.CoroutineScope

class ListBySeriesIdSuccessLambda(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<MutableList<CarBrandsTypeDetailBean>>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // An empty list is assigned just like a filled one, with no check first.
        model.mCarBrandBySingleSuccess.value = response.data
    }
}
