// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.net.info.SaveDriverReportInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * A suspending block that reports a successful save to viewModel, using the captured
 * SaveDriverReportInfo rather than any response body.
 */
internal class SaveDriverReportSuccessAction(
    private val viewModel: MainViewModel,
    private val saveDriverReportInfo: SaveDriverReportInfo,
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Sets mSaveDriverReportSuccess to the string form of reportType, so observers receive text
     * rather than the original value; the resumed result is ignored, and Unit is returned without
     * suspending.
     */
    override fun invokeSuspend(result: Result<Any?>): Any {
        viewModel.mSaveDriverReportSuccess.value = saveDriverReportInfo.reportType.toString()
        return Unit
    }

    /**
     * Carries the same viewModel and info into the new instance; the scope value is dropped.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SaveDriverReportSuccessAction(viewModel, saveDriverReportInfo, completion as Continuation<Any?>)
    }

    /**
     * Builds the bound copy and runs its body immediately.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as SaveDriverReportSuccessAction).invokeSuspend(Result.success(Unit))
    }
}
