// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block with a CoroutineScope receiver that does nothing; the arity of 2 is the scope
 * plus the continuation.
 */
internal class ReadMessageNoOp(
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Discards the resumed result and completes at once with Unit, never suspending.
     */
    override fun invokeSuspend(result: Result<Any?>): Any {
        return Unit
    }

    /**
     * Builds a new instance bound to completion; the scope value is unused.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ReadMessageNoOp(completion as Continuation<Any?>)
    }

    /**
     * Creates and runs in one step, so the result is always Unit.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as ReadMessageNoOp).invokeSuspend(Result.success(Unit))
    }
}
