/*
 * Stores the text form of the response data in mchangeReadMessageSuccess, converted with toString.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

fun setChangeReadMessageSuccess(
    viewModel: MainViewModel,
    response: HttpResult<String>
) {
    viewModel.mchangeReadMessageSuccess.value = response.data.toString()
}
