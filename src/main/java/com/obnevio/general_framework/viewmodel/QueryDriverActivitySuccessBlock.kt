/*
 * Delivers a successful driver-activity query to the view model's mQueryDriverActivitySuccess, as
 * a two-argument suspend lambda over a CoroutineScope. A non-empty data list is copied into a new
 * ArrayList before it is published. Null or empty data is published unchanged, so observers can
 * receive null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverActivityBean
import com.obnevio.general_framework.bean.HttpResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class QueryDriverActivitySuccessBlock(private val response: HttpResult<List<DriverActivityBean>>, private val viewModel: MainViewModel, `completion`: Continuation<Any?>?) : SuspendLambda(2, `completion`), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val data = response.data
        // For example, three beans produce a new three-element list, while an empty list skips the
        // copy and the original empty list is sent.
        if (data != null && !data.isEmpty()) {
            // Publish a fresh copy of the returned activities
            val list = ArrayList<DriverActivityBean>()
            for (bean: DriverActivityBean in data) {
                list.add(bean)
            }
            viewModel.mQueryDriverActivitySuccess.setValue(list)
        } else {
            viewModel.mQueryDriverActivitySuccess.setValue(response.data)
        }
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return QueryDriverActivitySuccessBlock(response, viewModel, `completion` as Continuation<Any?>)
    }

    public override operator fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Runs the body at once through a fresh copy made by create, passing Result.success(Unit).
        // The body never suspends, so this always returns Unit.
        return (create(scope, continuation) as QueryDriverActivitySuccessBlock).invokeSuspend(Result.success(Unit))
    }
}
