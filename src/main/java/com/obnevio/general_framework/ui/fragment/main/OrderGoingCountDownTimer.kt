/*
 * Runs a 30-second countdown in one-second steps on MainFragment's order-going button. With
 * orderStatus 1, the button only says a reservation is coming. Any other status shows the seconds
 * left. At the end it stops the view model's running-order work and opens OrderOngoing1Fragment if
 * none is already there. Either way, finishing cancels and clears fragment.timer.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.os.CountDownTimer
import android.widget.Button

import com.obnevio.driver.R

class OrderGoingCountDownTimer(
    private val orderStatus: Int?,
    private val fragment: MainFragment,
    private val orderId: String?
) :
    CountDownTimer(30000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        if (orderStatus == 1) {
            fragment.view?.findViewById<Button>(R.id.btn_if_order_going)
                ?.let {
                    it.text = "一笔预约单即将进行"
                }
        } else {
            fragment.view?.findViewById<Button>(R.id.btn_if_order_going)
                ?.let {
                    // For example, 12500 ms left shows as 12s.
                    it.text = "一笔订单进行中  ${millisUntilFinished / 1000}s"
                }
        }

    }

    override fun onFinish() {
        if (orderStatus != 1) {
            // Errors while switching fragments are caught and printed, so the timer cleanup below
            // still runs.
            try {
                fragment.view?.findViewById<Button>(R.id.btn_if_order_going)
                    ?.let {
                        it.text = "一笔订单进行中"
                    }
                fragment.mViewModel.stopRunningOrderDisposable()
                // This lookup keeps a second OrderOngoing1Fragment from being pushed.
                if (fragment.findFragment(OrderOngoing1Fragment::class.java) == null) {
                    val ongoing1Fragment =
                        orderId?.let { OrderOngoing1Fragment.newInstance(it, fragment.tags!!) }
                    fragment.start(ongoing1Fragment)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        if (fragment.timer != null) {
            fragment.timer?.cancel()
            fragment.timer = null
        }
    }
}
