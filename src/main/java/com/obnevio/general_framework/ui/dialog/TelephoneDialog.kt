package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.ydzx.driver.R

/**
 * Bottom sheet for reaching customer service: the online-service row (tele_service_ly and its
 * text), the hotline row (tele_phone_ly and its text) and cancel; one listener serves them all.
 */
class TelephoneDialog(context: Context) : Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_telephone)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun setOnclickListener(listener: View.OnClickListener) {
        findViewById<LinearLayout>(R.id.tele_service_ly).setOnClickListener(listener)
        findViewById<TextView>(R.id.tele_service_ly_tv).setOnClickListener(listener)
        findViewById<LinearLayout>(R.id.tele_phone_ly).setOnClickListener(listener)
        findViewById<TextView>(R.id.tele_phone_ly_tv).setOnClickListener(listener)
        findViewById<TextView>(R.id.cancle_tv).setOnClickListener(listener)
    }
}
