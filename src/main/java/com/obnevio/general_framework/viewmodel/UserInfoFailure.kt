/*
 * Takes a ResponseThrowable but has an empty body, so nothing is recorded.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.lib_base.network.ResponseThrowable

fun MainViewModel.userInfoFailure(it: ResponseThrowable) {
}
