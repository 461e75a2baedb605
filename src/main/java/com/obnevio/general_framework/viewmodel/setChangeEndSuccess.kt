/*
 * Passes the response's own data, not a fixed marker, to mChangeEndSuccess.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

fun setChangeEndSuccess(
    viewModel: MainViewModel,
    response: HttpResult<String>
) {
    viewModel.mChangeEndSuccess.value = response.data
}
