// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block with a CoroutineScope receiver whose body does nothing; the arity of 2 counts
 * the scope and the continuation.
 */
internal class ReadAlertMessageDialogNoOp(
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Ignores the resumed result and finishes at once with Unit, so this block never suspends.
     */
    override fun invokeSuspend(result: Result<Any?>): Any {
        return Unit
    }

    /**
     * Builds a fresh instance bound to the given completion; the scope value is dropped.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ReadAlertMessageDialogNoOp(completion as Continuation<Any?>)
    }

    /**
     * Creating and running happen in one step, so the caller gets Unit straight back.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as ReadAlertMessageDialogNoOp).invokeSuspend(Result.success(Unit))
    }
}
