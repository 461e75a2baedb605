/*
 * Assigns the response's data to the view model's uploadPathPointSuccess value; that data is
 * itself typed as ResponseThrowable, so the success value is one too.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal class UploadPathPointSuccessSetter(
    private val model: MainViewModel,
    private val response: HttpResult<ResponseThrowable>
) {
    internal suspend operator fun invoke(scope: CoroutineScope) {
        model.uploadPathPointSuccess.value = response.data
    }
}
