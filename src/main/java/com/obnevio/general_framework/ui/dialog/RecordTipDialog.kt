package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import com.ydzx.driver.R

/**
 * Tells the driver the trip is being recorded; the close button (iv_rtd_close) goes to the
 * caller's listener.
 */
class RecordTipDialog(context: Context) : Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_record_tip)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun setOnclickListener(listener: View.OnClickListener) {
        findViewById<ImageView>(R.id.iv_rtd_close).setOnClickListener(listener)
    }
}
