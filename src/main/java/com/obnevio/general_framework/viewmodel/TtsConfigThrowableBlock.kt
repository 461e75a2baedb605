/*
 * A three-argument suspend lambda that takes a CoroutineScope and a ResponseThrowable, ignores
 * both, and returns Unit, so the throwable passed in is dropped. It has no create override, and
 * invoke builds a new instance directly from the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import com.obnevio.lib_base.network.ResponseThrowable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope

internal class TtsConfigThrowableBlock(`completion`: Continuation<Any?>?) : SuspendLambda(3, `completion`), Function3<CoroutineScope, ResponseThrowable, Continuation<Unit>?, Any?> {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return Unit
    }

    public override operator fun invoke(scope: CoroutineScope, throwable: ResponseThrowable, continuation: Continuation<Unit>?): Any? {
        return TtsConfigThrowableBlock(continuation as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
    }
}
