/*
 * Second-level wheel item: one hour that owns its minute entries, labelled by toString.
 */
package com.nordenex.hitchride.ui.picker.date

/**
 * 二级数据，小时
 */
class DepartureDateSecond(val hour: Int, val thirdList: ArrayList<DepartureDateThird>) {
    override fun toString(): String {
        return "$hour 时"
    }
}
