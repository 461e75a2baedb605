package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.ydzx.driver.R

/**
 * A notice showing one message; its "know" button (tv_messgae_dialog_zdl) goes to the caller's
 * listener, which dismisses it.
 */
class MessageDIalog(context: Context, msg: String?) : Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_message)
        window?.setGravity(Gravity.CENTER)
        setMessageStr(msg)
    }

    fun setMessageStr(msg: String?) {
        findViewById<TextView>(R.id.tv_messgae_dialog_msg).text = msg
    }

    fun setOnclickListener(listener: View.OnClickListener) {
        findViewById<TextView>(R.id.tv_messgae_dialog_zdl).setOnClickListener(listener)
    }
}
