/*
 * Copies the response's ListeningMonitoringBean payload into mOrderMonitorInfoSuccess and leaves
 * its error code and message unread.
 */
package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult
import com.obnevio.general_framework.bean.ListeningMonitoringBean

internal suspend fun UserViewModel.setOrderMonitorInfoSuccess(response: HttpResult<ListeningMonitoringBean>) {
    mOrderMonitorInfoSuccess.value = response.data
}
