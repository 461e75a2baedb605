// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.MessageReadBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block that hands a response's payload to viewModel; the captured viewModel and
 * response pass to every instance create builds.
 */
internal class ReadMessageSuccessAction(
    private val viewModel: MainViewModel,
    private val response: HttpResult<MessageReadBean?>,
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Copies response.data into mreadMessageSuccess as it stands, so a null payload is set as
     * null; the resumed result is ignored, and Unit is returned without suspending.
     */
    override fun invokeSuspend(result: Result<Any?>): Any {
        viewModel.mreadMessageSuccess.value = response.data
        return Unit
    }

    /**
     * Keeps the same viewModel and response but binds the new completion; the scope value is
     * dropped.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ReadMessageSuccessAction(viewModel, response, completion as Continuation<Any?>)
    }

    /**
     * Builds the bound copy and runs its body at once.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as ReadMessageSuccessAction).invokeSuspend(Result.success(Unit))
    }
}
