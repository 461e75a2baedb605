/*
 * Runs a per-second countdown on OrderOngoing1Fragment's cancel panel and shows the seconds left
 * in its label. When it ends, it hides the panel, resets the label to "5S" and opens
 * LianhuanSettingDialog. The dialog's accept and not-accept buttons send concatenatorOrder 0 or 1
 * to the view model.
 */
package com.obnevio.general_framework.ui.fragment.main

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.obnevio.driver.R
import com.obnevio.general_framework.ui.dialog.LianhuanSettingDialog

class CancelCountDownTimer(private val fragment: OrderOngoing1Fragment, time: Long) :
    CountDownTimer(time, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so 4300 ms left shows "4S". A null fragment view skips the
        // update.
        fragment.view?.findViewById<TextView>(R.id.tv_lianhuan_cancel_times)
            ?.text = "${millisUntilFinished / 1000}S"
    }

    override fun onFinish() {
        fragment.view?.findViewById<ConstraintLayout>(R.id.ctl_lianhuan_cancel)
            ?.visibility = View.GONE
        fragment.view?.findViewById<TextView>(R.id.tv_lianhuan_cancel_times)?.text = "5S"

        //弹窗
        val dialog = fragment.requireActivity()?.let { LianhuanSettingDialog(it) }
        dialog?.show()
        // The listener is set after show(). Any other button id falls through with no setting
        // change.
        dialog?.setOnclickListener {
            // Button ids come from the com.ydzx.driver resources, not the com.obnevio.driver
            // ones used for the views above.
            when (it.id) {
                com.ydzx.driver.R.id.tv_accept -> {
                    fragment.mViewModel.setOrderSetting(null, concatenatorOrder = 0)
                }
                com.ydzx.driver.R.id.tv_not_accept -> {
                    fragment.mViewModel.setOrderSetting(null, concatenatorOrder = 1)
                }
            }

        }
    }
}
