/*
 * Pairs a route name with its mutable list of location points.
 */
package com.obnevio.general_framework.bean

data class RouteLineInfo(var points: MutableList<LocationPoint>, var name: String)
