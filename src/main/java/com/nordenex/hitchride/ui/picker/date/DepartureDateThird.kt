/*
 * Third-level wheel item holding one minute value, labelled as the bare number.
 */
package com.nordenex.hitchride.ui.picker.date

class DepartureDateThird(val minute: Int) {
    override fun toString(): String {
        return "$minute"
    }
}
