/*
 * Centered, full-width dialog from dialog_confirm_passenger_boarding that asks whether the
 * passenger has boarded. Its confirm and cancel texts share one caller listener.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.ydzx.driver.R

class ConfirmPassengerBoardingDialog(context: Context) : Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_confirm_passenger_boarding)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The caller must check the clicked view's id, because confirm and cancel reach the same
     * listener.
     */
    fun setOnclickListener(listener: View.OnClickListener) {
        findViewById<TextView?>(com.obnevio.driver.R.id.tv_cpbd_sure)?.setOnClickListener(listener)
        findViewById<TextView?>(com.obnevio.driver.R.id.tv_cpbd_cancel)?.setOnClickListener(listener)
    }
}
