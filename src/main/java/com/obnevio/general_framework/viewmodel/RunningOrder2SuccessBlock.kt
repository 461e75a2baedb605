/*
 * Publishes a successful running-order response to mRunningOrderSuccess2 on the view model,
 * pairing response.data with the tag "success" in a RunningOrderInfo. It runs as a two-argument
 * suspend lambda over a CoroutineScope and never suspends.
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

internal class RunningOrder2SuccessBlock(private val viewModel: MainViewModel, private val response: HttpResult<RunningOrderBean>, `completion`: Continuation<Any?>?) : SuspendLambda(2, `completion`), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // response.data is passed on without any null or empty check, so whatever the response
        // carries is published with the success tag.
        viewModel.mRunningOrderSuccess2.setValue(RunningOrderInfo(response.data, "success"))
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RunningOrder2SuccessBlock(viewModel, response, `completion` as Continuation<Any?>)
    }

    public override operator fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Builds a fresh copy through create and runs it immediately with Result.success(Unit).
        return (create(scope, continuation) as RunningOrder2SuccessBlock).invokeSuspend(Result.success(Unit))
    }
}
