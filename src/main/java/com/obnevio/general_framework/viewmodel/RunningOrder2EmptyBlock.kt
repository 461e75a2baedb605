/*
 * A no-op two-argument suspend lambda over a CoroutineScope. Its body ignores the incoming result
 * and returns Unit, so running it publishes nothing and changes no state. The file suppressions
 * let it extend the library-internal SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class RunningOrder2EmptyBlock(`completion`: Continuation<Any?>?) : SuspendLambda(2, `completion`), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RunningOrder2EmptyBlock(`completion` as Continuation<Any?>)
    }

    public override operator fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Runs a fresh copy built by create with Result.success(Unit).
        return (create(scope, continuation) as RunningOrder2EmptyBlock).invokeSuspend(Result.success(Unit))
    }
}
