/*
 * Builds a ResponseThrowable from the upload-path-point response's errorCode and errorMsg and
 * assigns it to the view model's uploadPathPointError value, overwriting any earlier one.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal class UploadPathPointErrorSetter(
    private val model: MainViewModel,
    private val response: HttpResult<ResponseThrowable>
) {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        model.uploadPathPointError.value = ResponseThrowable(response.errorCode, response.errorMsg)
    }
}
