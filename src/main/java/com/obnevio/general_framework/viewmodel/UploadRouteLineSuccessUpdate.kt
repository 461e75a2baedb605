package com.obnevio.general_framework.viewmodel

import com.obnevio.general_framework.bean.HttpResult

/**
 * @des 职责--成功
 */
internal class UploadRouteLineSuccessUpdate(
    private val viewModel: MainViewModel,
    private val response: HttpResult<String>
) {
    /**
     * Publishes response.data as is, so a null data field reaches observers unchanged.
     */
    operator fun invoke() {
        viewModel.mUpRouteLineSuccess.value = response.data
    }
}
