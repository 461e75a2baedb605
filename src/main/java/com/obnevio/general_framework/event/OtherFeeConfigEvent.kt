/*
 * Carries a fee config that may be null alongside a required, mutable ResponseThrowable error.
 */
package com.obnevio.general_framework.event

import com.obnevio.general_framework.bean.OtherFeeConfigBean
import com.obnevio.lib_base.network.ResponseThrowable

data class OtherFeeConfigEvent(
    val otherFeeConfig: OtherFeeConfigBean?,
    var error: ResponseThrowable
)
