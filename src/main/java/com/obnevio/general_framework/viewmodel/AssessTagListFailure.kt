/*
 * Turns a failed tag-list response into a ResponseThrowable built from its errorCode and errorMsg,
 * and assigns it to mAssessTagError.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.AssessCancelTagBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

internal suspend fun MainViewModel.assessTagListFailure(response: HttpResult<List<AssessCancelTagBean>>) {
mAssessTagError.value = ResponseThrowable(response.errorCode,response.errorMsg)}
