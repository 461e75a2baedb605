/*
 * Reports a failed TTS configuration request to the view model's ttsConfigError, as a
 * ResponseThrowable built from the response's errorCode and errorMsg. It runs as a two-argument
 * suspend lambda over a CoroutineScope and finishes without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class TtsConfigErrorBlock(private val viewModel: MainViewModel, private val response: HttpResult<String>, `completion`: Continuation<Any?>?) : SuspendLambda(2, `completion`), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        viewModel.ttsConfigError.setValue(ResponseThrowable(response.errorCode, response.errorMsg))
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The scope passed as value is ignored. The captured view model and response are copied
        // into a new block bound to the given completion.
        return TtsConfigErrorBlock(viewModel, response, `completion` as Continuation<Any?>)
    }

    public override operator fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as TtsConfigErrorBlock).invokeSuspend(Result.success(Unit))
    }
}
