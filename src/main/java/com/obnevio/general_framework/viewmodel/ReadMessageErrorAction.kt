// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.MessageReadBean
import com.obnevio.lib_base.network.ResponseThrowable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block that publishes an error response to viewModel; create copies the captured
 * viewModel and response into every new instance, so each run reports the same response.
 */
internal class ReadMessageErrorAction(
    private val viewModel: MainViewModel,
    private val response: HttpResult<MessageReadBean?>,
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Wraps errorCode and errorMsg in a ResponseThrowable and sets it on mreadMessageError; the
     * resumed result is ignored, and Unit is returned without suspending.
     */
    override fun invokeSuspend(result: Result<Any?>): Any {
        viewModel.mreadMessageError.value = ResponseThrowable(
            response.errorCode,
            response.errorMsg

        )
        return Unit
    }

    /**
     * The scope value is not kept; only the completion differs from this instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ReadMessageErrorAction(viewModel, response, completion as Continuation<Any?>)
    }

    /**
     * Builds a bound copy through create and runs its body at once, returning Unit.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as ReadMessageErrorAction).invokeSuspend(Result.success(Unit))
    }
}
