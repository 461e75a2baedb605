/*
 * Passes the List<NotifyDialogBean> payload of an HttpResult straight to mListNotifySuccess,
 * without checking its error fields.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.NotifyDialogBean

internal fun postListNotifySuccess(
    viewModel: MainViewModel,
    response: HttpResult<List<NotifyDialogBean>>
) {
    viewModel.mListNotifySuccess.value = response.data
}
