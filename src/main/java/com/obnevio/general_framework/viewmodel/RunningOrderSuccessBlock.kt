/*
 * Publishes a successful running-order response to mRunningOrderSuccess on the view model, as a
 * RunningOrderInfo holding response.data and the tag "success". It mirrors
 * RunningOrder2SuccessBlock but feeds the first running-order success holder, and it runs as a
 * two-argument suspend lambda over a CoroutineScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.RunningOrderBean
import com.obnevio.general_framework.bean.RunningOrderInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class RunningOrderSuccessBlock(private val viewModel: MainViewModel, private val response: HttpResult<RunningOrderBean>, `completion`: Continuation<Any?>?) : SuspendLambda(2, `completion`), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // There is no null or empty check on response.data here, so whatever the response carries
        // is wrapped and sent.
        viewModel.mRunningOrderSuccess.setValue(RunningOrderInfo(response.data, "success"))
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RunningOrderSuccessBlock(viewModel, response, `completion` as Continuation<Any?>)
    }

    public override operator fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as RunningOrderSuccessBlock).invokeSuspend(Result.success(Unit))
    }
}
