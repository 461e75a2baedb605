package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView

import com.ydzx.driver.R

/**
 * The consent dialog shown before first use: "know" accepts, cancel leaves the app.
 */
class MembershipCodeDialog(context: Context) : Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_membership_code)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setOnclickListener(listener: View.OnClickListener) {
        findViewById<TextView>(R.id.tv_mcd_know).setOnClickListener(listener)
        findViewById<TextView>(R.id.tv_mcd_cancel).setOnClickListener(listener)
    }
}
