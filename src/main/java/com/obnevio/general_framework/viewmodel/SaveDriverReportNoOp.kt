// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block with a CoroutineScope receiver whose body does nothing; the arity of 2 covers
 * the scope and the continuation.
 */
internal class SaveDriverReportNoOp(
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Discards the resumed result and finishes with Unit, never suspending.
     */
    override fun invokeSuspend(result: Result<Any?>): Any {
        return Unit
    }

    /**
     * A fresh instance is bound to completion; the scope value is unused.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SaveDriverReportNoOp(completion as Continuation<Any?>)
    }

    /**
     * Creation and execution happen together, returning Unit.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as SaveDriverReportNoOp).invokeSuspend(Result.success(Unit))
    }
}
