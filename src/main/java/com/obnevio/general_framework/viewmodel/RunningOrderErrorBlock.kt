/*
 * Reports a failed running-order request to mRunningOrderError on the view model, as a
 * ResponseThrowable built from the response's errorCode and errorMsg. Unlike
 * RunningOrder2ErrorBlock, it targets the first running-order error holder. Both share the same
 * two-argument suspend lambda shape.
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

internal class RunningOrderErrorBlock(private val viewModel: MainViewModel, private val response: HttpResult<RunningOrderBean>, `completion`: Continuation<Any?>?) : SuspendLambda(2, `completion`), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        viewModel.mRunningOrderError.setValue(ResponseThrowable(response.errorCode, response.errorMsg))
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RunningOrderErrorBlock(viewModel, response, `completion` as Continuation<Any?>)
    }

    public override operator fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Makes a new instance via create and calls invokeSuspend directly with
        // Result.success(Unit). Because the body never suspends, the value returned is always
        // Unit.
        return (create(scope, continuation) as RunningOrderErrorBlock).invokeSuspend(Result.success(Unit))
    }
}
