// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import com.obnevio.lib_base.network.ResponseThrowable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

/**
 * A three-argument suspending block taking a scope, a ResponseThrowable and a continuation, whose
 * body does nothing with any of them.
 */
internal class ReceiveSilentRewardErrorHandler(
    completion: Continuation<Any?>?,
): SuspendLambda(3, completion), Function3<CoroutineScope, ResponseThrowable, Continuation<Unit>, Any?> {

    /**
     * Completes at once with Unit and ignores the resumed result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any {
        return Unit
    }

    override fun invoke(scope: CoroutineScope, throwable: ResponseThrowable, continuation: Continuation<Unit>): Any? {
        // Builds a new instance directly from the continuation, with no create override,
        // discarding both the scope and the throwable, then runs it.
        return ReceiveSilentRewardErrorHandler(continuation as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }
}
