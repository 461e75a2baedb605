/*
 * Writes the date picked in the wheel picker into the fragment's valid-until field as
 * year-month-day, with month and day padded to two digits.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.obnevio.driver.R

class ValidUntilDatePickedListener internal constructor(private val f: DriverLicenseInformationFragment) :
    OnDatePickedListener {
    override fun onDatePicked(year: Int, month: Int, day: Int) {
        // pad month and day to two digits
        var m: String
        m = month.toString()
        // For example, day 7 becomes "07" and day 25 stays "25".
        if (month < 10) {
            m = "0$month"
        }
        var d: String
        d = day.toString()
        if (day < 10) {
            d = "0$day"
        }

        // If the fragment has no view, the safe calls make this do nothing.
        f.view?.findViewById<TextView>(R.id.tv_dlif_valid_until)?.text = "$year-$m-$d"
    }
}
