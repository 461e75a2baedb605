/*
 * Stores the data list of a successful tag-list response in mAssessTagSuccess, with no filtering
 * or checks.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.AssessCancelTagBean
import com.obnevio.general_framework.bean.HttpResult

internal suspend fun MainViewModel.assessTagListSuccess(response: HttpResult<List<AssessCancelTagBean>>) {
mAssessTagSuccess.value = response.data}
