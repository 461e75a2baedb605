package com.obnevio.general_framework.bean

/**
 * One point of a navigation route line, as uploaded in RouteLineInfo.
 */
data class LocationPoint(var lat: Double, var lng: Double)
