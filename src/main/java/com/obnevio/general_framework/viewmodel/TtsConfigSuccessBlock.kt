/*
 * Publishes the String payload of a successful TTS configuration response to the view model's
 * ttsConfigSuccess. It does so as a two-argument suspend lambda over a CoroutineScope that never
 * suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class TtsConfigSuccessBlock(private val viewModel: MainViewModel, private val response: HttpResult<String>, `completion`: Continuation<Any?>?) : SuspendLambda(2, `completion`), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // response.data goes out without a null check, so observers see whatever the response
        // held.
        viewModel.ttsConfigSuccess.setValue(response.data)
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TtsConfigSuccessBlock(viewModel, response, `completion` as Continuation<Any?>)
    }

    public override operator fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Builds a fresh copy via create and runs it with Result.success(Unit).
        return (create(scope, continuation) as TtsConfigSuccessBlock).invokeSuspend(Result.success(Unit))
    }
}
