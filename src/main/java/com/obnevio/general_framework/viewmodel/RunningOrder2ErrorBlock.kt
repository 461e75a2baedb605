/*
 * Reports a failed running-order request to mRunningOrderError2 on the view model, wrapping the
 * response's errorCode and errorMsg in a ResponseThrowable. It is a two-argument suspend lambda
 * over a CoroutineScope whose body runs to completion without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.RunningOrderBean
import com.obnevio.lib_base.network.ResponseThrowable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class RunningOrder2ErrorBlock(private val viewModel: MainViewModel, private val response: HttpResult<RunningOrderBean>, `completion`: Continuation<Any?>?) : SuspendLambda(2, `completion`), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        viewModel.mRunningOrderError2.setValue(ResponseThrowable(response.errorCode, response.errorMsg))
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Ignores the scope argument and copies the captured view model and response into a new
        // block, so every run reads the same response.
        return RunningOrder2ErrorBlock(viewModel, response, `completion` as Continuation<Any?>)
    }

    public override operator fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as RunningOrder2ErrorBlock).invokeSuspend(Result.success(Unit))
    }
}
