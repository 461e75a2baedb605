package com.obnevio.general_framework.ui.fragment.main

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * The route line of the navigation in progress; its start point is where the passenger is picked
 * up.
 */
object CurNaviMap {
    /** one planned route line; startPoint stays null until a route is set on it */
    class RoutePlanLineItem(var startPoint: LatLng? = null)

    private val mCurrentRoutePlanLineItem = RoutePlanLineItem()

    @JvmStatic
    fun getmCurrentRoutePlanLineItem(): RoutePlanLineItem = mCurrentRoutePlanLineItem
}
