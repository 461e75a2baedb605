/*
 * Reports a failed assessment tag list response as an error on the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.AssessCancelTagBean
import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.lib_base.network.ResponseThrowable

//app评价标签获取失败
private fun UserViewModel.postAssessTagListError(
    response: HttpResult<MutableList<AssessCancelTagBean>>
) {
    // Only errorCode and errorMsg carry over.
    mAssessTagError.value =
        ResponseThrowable(response.errorCode, response.errorMsg)
}
