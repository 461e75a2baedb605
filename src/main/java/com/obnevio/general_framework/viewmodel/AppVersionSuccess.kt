/*
 * Publishes the data of a successful app version response on the view model.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.VersionBean

//app版本更新成功
private fun UserViewModel.postAppVersionSuccess(response: HttpResult<VersionBean>) {

    appVersionSuccess.value = response.data
}
