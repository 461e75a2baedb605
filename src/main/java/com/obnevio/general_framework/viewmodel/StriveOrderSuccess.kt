/*
 * Stores the data of a strive-order response on MainViewModel.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

fun MainViewModel.postStriveOrderSuccess(response: HttpResult<String>?) {
    // A null response throws here.
    striveOrderSuccess.value = response!!.data
}
