/*
 * Assigns the HomePageInfoBean carried by a successful home-page response to mHomePageInfoSuccess.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HomePageInfoBean
import com.obnevio.general_framework.bean.HttpResult

suspend fun MainViewModel.setHomePageInfoSuccess(
    response: HttpResult<HomePageInfoBean>
){
    mHomePageInfoSuccess.value = response.data
}
