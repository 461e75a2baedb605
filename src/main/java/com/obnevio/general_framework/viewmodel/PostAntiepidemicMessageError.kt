/*
 * Copies the error code and message from an AntiepidemicMessageBean HttpResult into a new
 * ResponseThrowable and assigns it to the view model's messageDialogError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.AntiepidemicMessageBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal fun postAntiepidemicMessageError(
    viewModel: MainViewModel,
    response: HttpResult<AntiepidemicMessageBean>
) {
    viewModel.messageDialogError.value = ResponseThrowable(
        response.errorCode,
        response.errorMsg
    )
}
