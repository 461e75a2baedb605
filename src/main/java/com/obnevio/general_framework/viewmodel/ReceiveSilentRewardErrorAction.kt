// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.ui.fragment.huodong.bean.ShowSilentBean
import com.obnevio.lib_base.network.ResponseThrowable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block that reports an error response to viewModel; create passes the captured
 * viewModel and response on to every new instance.
 */
internal class ReceiveSilentRewardErrorAction(
    private val viewModel: MainViewModel,
    private val response: HttpResult<ShowSilentBean?>,
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Wraps response.errorCode and response.errorMsg in a ResponseThrowable and sets it on
     * mreceiveSilentRewardError; the resumed result is ignored, and the block ends with Unit
     * without suspending.
     */
    override fun invokeSuspend(result: Result<Any?>): Any {
        viewModel.mreceiveSilentRewardError.value = ResponseThrowable(
            response.errorCode,
            response.errorMsg

        )
        return Unit
    }

    /**
     * Only the completion changes; the scope value is not stored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ReceiveSilentRewardErrorAction(viewModel, response, completion as Continuation<Any?>)
    }

    /**
     * Creates the bound copy and runs it immediately, so the caller receives Unit.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as ReceiveSilentRewardErrorAction).invokeSuspend(Result.success(Unit))
    }
}
