// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.ui.fragment.huodong.bean.ShowSilentBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block that sets a response's payload on viewModel; create carries the captured
 * viewModel and response into each new instance.
 */
internal class ReceiveSilentRewardSuccessAction(
    private val viewModel: MainViewModel,
    private val response: HttpResult<ShowSilentBean?>,
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Assigns response.data to mreceiveSilentRewardSuccess unchanged, so a null payload is set as
     * null; the resumed result is ignored, and Unit is returned without suspending.
     */
    override fun invokeSuspend(result: Result<Any?>): Any {
        viewModel.mreceiveSilentRewardSuccess.value = response.data
        return Unit
    }

    /**
     * Only the completion is replaced; the scope value is dropped.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ReceiveSilentRewardSuccessAction(viewModel, response, completion as Continuation<Any?>)
    }

    /**
     * Builds the bound copy and runs its body at once.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as ReceiveSilentRewardSuccessAction).invokeSuspend(Result.success(Unit))
    }
}
