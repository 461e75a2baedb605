/*
 * Carries a single start time as a Long millisecond value and is Serializable.
 */
package com.obnevio.general_framework.bean

import java.io.Serializable

data class CanDriverCancelStartTimeBean(
    //开始时间
    val timeMillis: Long,
):Serializable
