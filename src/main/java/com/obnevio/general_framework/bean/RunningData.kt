/*
 * Holds one driver's per-date running figures; finish order, flow and online time are nullable.
 */
package com.obnevio.general_framework.bean

data class RunningData (var calculateDate:String,
                        var driverName:String,
                        var finishOrder:String?,
                        var flow:String?,//司机流水
                        var onlineTime:String?)//在线时间
