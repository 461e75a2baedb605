/*
 * Reports a failed driver-activity query to the view model as a ResponseThrowable built from the
 * response's errorCode and errorMsg, and publishes it through mQueryDriverActivityError. The class
 * acts as a two-argument suspend lambda over a CoroutineScope, and the file suppressions let it
 * extend the library-internal SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.DriverActivityBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class QueryDriverActivityErrorBlock(private val viewModel: MainViewModel, private val response: HttpResult<List<DriverActivityBean>>, `completion`: Continuation<Any?>?) : SuspendLambda(2, `completion`), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        viewModel.mQueryDriverActivityError.setValue(ResponseThrowable(response.errorCode, response.errorMsg))
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The scope passed as value is ignored. Each call copies the captured view model and
        // response into a new block bound to the given completion.
        return QueryDriverActivityErrorBlock(viewModel, response, `completion` as Continuation<Any?>)
    }

    public override operator fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as QueryDriverActivityErrorBlock).invokeSuspend(Result.success(Unit))
    }
}
