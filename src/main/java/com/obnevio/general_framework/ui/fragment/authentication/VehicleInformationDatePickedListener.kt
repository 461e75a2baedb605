/*
 * Writes the date chosen in a wheel picker into the fragment's tv_vif_date text view in
 * year-month-day form.
 */
package com.obnevio.general_framework.ui.fragment.authentication

import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.obnevio.driver.R

internal class VehicleInformationDatePickedListener(
    private val fragment: VehicleInformationFragment
) : OnDatePickedListener {

    override fun onDatePicked(year: Int, month: Int, day: Int) {
        // Month and day are padded to two digits, so month 3 becomes "03" while day 12 stays "12".
        val monthStr = if (month < 10) "0$month" else "$month"
        val dayStr = if (day < 10) "0$day" else "$day"
        // The fragment's view must exist and contain tv_vif_date, or the !! throws a
        // NullPointerException.
        fragment.view?.findViewById<TextView?>(R.id.tv_vif_date)!!.text = "$year-$monthStr-$dayStr"
    }
}
