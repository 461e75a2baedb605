/*
 * Wraps one DriverLocationSyncReq, which is its only field.
 */
package com.obnevio.general_framework.ui.fragment.baidunai

data class UpBdRouteBean(
    val driverLocationSyncReq: DriverLocationSyncReq
)
