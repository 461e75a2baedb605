package com.obnevio.general_framework.ui.fragment.main

import com.quasavik.kplibrary.bean.KPLocationBean

/**
 * A location fix handed to the order-listening SDK (KPSDK.setMapLocation, read back through
 * KPSDK.getMapLocation()): position, accuracy in metres, speed in m/s, bearing in degrees, and the
 * city it lies in.
 */
class SLocation(
    lat: Double,
    lng: Double,
    val accuracy: Float,
    val speed: Float,
    val bearing: Float,
    val cityCode: String?,
    val city: String?
) : KPLocationBean(lat, lng)
