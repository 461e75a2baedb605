// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.event.SetConfirmEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * A suspending block that broadcasts orderVoice on the default EventBus; create keeps the captured
 * string for every new instance.
 */
internal class SetConfirmPostAction(
    private val orderVoice: String,
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Wraps orderVoice in a SetConfirmEvent and posts it to EventBus.getDefault(), so only
     * subscribers registered there receive it; the resumed result is ignored.
     */
    override fun invokeSuspend(result: Result<Any?>): Any {
        EventBus.getDefault().post(SetConfirmEvent(orderVoice))
        return Unit
    }

    /**
     * Only the completion changes; the scope value is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SetConfirmPostAction(orderVoice, completion as Continuation<Any?>)
    }

    /**
     * Creates the bound copy and posts the event at once, returning Unit.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as SetConfirmPostAction).invokeSuspend(Result.success(Unit))
    }
}
