package com.obnevio.general_framework.bean

/**
 *   Describe: 定位信息
 */

data class LocationInfo(
    var locationType:Int,
    var latitude:Double,
    var longitude:Double,
    var city:String,
    var poiName:String,
    var bearing:Float,
)
