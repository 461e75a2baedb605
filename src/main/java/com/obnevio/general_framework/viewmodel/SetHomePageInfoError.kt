/*
 * Builds a ResponseThrowable from the error code and message of a failed HomePageInfoBean response
 * and assigns it to mHomePageInfoError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HomePageInfoBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

suspend fun MainViewModel.setHomePageInfoError(
    response: HttpResult<HomePageInfoBean>
){
    mHomePageInfoError.value = ResponseThrowable(response.errorCode, response.errorMsg)
}
