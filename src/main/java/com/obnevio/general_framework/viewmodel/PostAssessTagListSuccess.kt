/*
 * Publishes the assessment tag list from a successful response on the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.AssessCancelTagBean
import com.obnevio.general_framework.bean.HttpResult

//app评价标签获取成功
private fun UserViewModel.postAssessTagListSuccess(response: HttpResult<MutableList<AssessCancelTagBean>>) {
    mAssessTagSuccess.value = response.data
}
