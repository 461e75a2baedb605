/*
 * Assigns the payload of an AntiepidemicMessageBean HttpResult directly to messageDialogSuccess;
 * the result's error code and message are not examined.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.AntiepidemicMessageBean
import com.obnevio.general_framework.bean.HttpResult

internal fun postAntiepidemicMessageSuccess(
    viewModel: MainViewModel,
    response: HttpResult<AntiepidemicMessageBean>
) {
    viewModel.messageDialogSuccess.value = response.data
}
