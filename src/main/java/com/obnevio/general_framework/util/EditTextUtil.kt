package com.obnevio.general_framework.util

import android.widget.EditText

/** Input rules for amount fields. */
object EditTextUtil {

    /**
     * Keeps the amount typed into [editText] valid as the user types: at most [integerDigits]
     * digits before the point and two after it, "." becomes "0.", and no leading zeros.
     */
    fun keepTwoDecimals(editText: EditText, integerDigits: Int) {
        val text = editText.text.toString()
        var fixed = text
        if (fixed.startsWith(".")) fixed = "0$fixed"
        while (fixed.length > 1 && fixed[0] == '0' && fixed[1] != '.') fixed = fixed.substring(1)
        val point = fixed.indexOf('.')
        val integer = if (point >= 0) fixed.substring(0, point) else fixed
        val decimals = if (point >= 0) fixed.substring(point) else ""
        fixed = integer.take(integerDigits) + decimals.take(3)
        if (fixed != text) {
            editText.setText(fixed)
            editText.setSelection(fixed.length)
        }
    }
}
