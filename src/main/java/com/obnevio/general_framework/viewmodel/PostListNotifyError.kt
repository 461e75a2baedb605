/*
 * Wraps the error code and message of a List<NotifyDialogBean> HttpResult in a ResponseThrowable
 * and assigns it to the view model's mListNotifyError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.NotifyDialogBean
import com.obnevio.lib_base.network.ResponseThrowable

internal fun postListNotifyError(
    viewModel: MainViewModel,
    response: HttpResult<List<NotifyDialogBean>>
) {
    viewModel.mListNotifyError.value = ResponseThrowable(
        response.errorCode,
        response.errorMsg
    )
}
