/*
 * A do-nothing two-argument suspend lambda over a CoroutineScope. The body ignores its result
 * argument and returns Unit, publishing nothing to any view model. The suppressions let it extend
 * the library-internal SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class RunningOrderEmptyBlock(`completion`: Continuation<Any?>?) : SuspendLambda(2, `completion`), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The completion is cast without a check, and the scope passed as value is unused.
        return RunningOrderEmptyBlock(`completion` as Continuation<Any?>)
    }

    public override operator fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as RunningOrderEmptyBlock).invokeSuspend(Result.success(Unit))
    }
}
