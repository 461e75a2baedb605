/*
 * Handles a successful brand-based car list request by setting the response's list of
 * CarBrandsDetailBean as the value of mCarBrandsTypeSuccess on the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.CarBrandsDetailBean
import com.obnevio.general_framework.bean.HttpResult
import kotlinx.coroutines.CoroutineScope

class ListByBrandIdSuccessLambda(
    private val model: AuthenticationViewModel,
    private val response: HttpResult<MutableList<CarBrandsDetailBean>>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // An empty list is assigned just like a filled one, with no check first.
        model.mCarBrandsTypeSuccess.value = response.data
    }
}
