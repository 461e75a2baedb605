/*
 * Holds the editable fields of one rule: start and end points with coordinates kept as strings,
 * search radii in km, a seat count, a departure time window and a name, each with a default. The
 * format getters turn radius and time into display text. checkError validates the filled form in a
 * fixed order and returns the first message that fails, or null once every required field is
 * present.
 */
package com.nordenex.hitchride.model.resp

open class AutoRuleInfo {

    var startAddress: String? = null
    var startLat: String? = null
    var startLon: String? = null
    var startRadius = 3
    var endAddress: String? = null
    var endLat: String? = null
    var endLon: String? = null
    var endRadius = 3
    var personNum       = 4
    var earliestTime: String? = null
    var latestTime: String? = null
    var rideCategory = 0
    var status = 1
    var id: Int? = null
    var name = "我的抢单规则"

    val startRadiusFormat get() = startRadius.toString() + " km内"
    val endRadiusFormat get() = endRadius.toString() + " km内"

    /**
     * Falls back to a prompt string while no earliest time is chosen; latestTime plays no part in
     * this text.
     */
    val startTimeFormat get() = if (earliestTime.isNullOrBlank()) "请选择>" else earliestTime


    /**
     * Checks the start fields, then the end fields, then the time fields, so a missing start hides
     * a missing end. On success it also resets an empty name to the default, so calling it changes
     * the object.
     */
    fun checkError(): String? {
        if (startAddress.isNullOrBlank()) {
            return "请填写起点"
        }
        if (startLat.isNullOrBlank()) {
            return "请填写起点"
        }
        if (startLon.isNullOrBlank()) {
            return "请填写起点"
        }
        if (endAddress.isNullOrBlank()) {
            return "请填写终点"
        }
        if (endLat.isNullOrBlank()) {
            return "请填写终点"
        }
        if (endLon.isNullOrBlank()) {
            return "请填写终点"
        }
        if (earliestTime.isNullOrBlank()) {
            return "请选择出发时间"
        }
        if (latestTime.isNullOrBlank()) {
            return "请选择出发时间"
        }

        if (name.isEmpty())
            name = "我的抢单规则"
        return null
    }
}
