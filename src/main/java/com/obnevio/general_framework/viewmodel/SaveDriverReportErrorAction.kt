// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block that publishes an error response to viewModel; create copies the captured
 * viewModel and response into every new instance.
 */
internal class SaveDriverReportErrorAction(
    private val viewModel: MainViewModel,
    private val response: HttpResult<Void?>,
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Packs response.errorCode and response.errorMsg into a ResponseThrowable and sets it on
     * mSaveDriverReportError; the resumed result is ignored, and Unit comes back without
     * suspending.
     */
    override fun invokeSuspend(result: Result<Any?>): Any {
        viewModel.mSaveDriverReportError.value = ResponseThrowable(
            response.errorCode,
            response.errorMsg

        )
        return Unit
    }

    /**
     * The scope value is dropped; only the completion differs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SaveDriverReportErrorAction(viewModel, response, completion as Continuation<Any?>)
    }

    /**
     * Creates a bound copy and runs it immediately.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as SaveDriverReportErrorAction).invokeSuspend(Result.success(Unit))
    }
}
