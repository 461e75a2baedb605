package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.ydzx.driver.R

/**
 * A tip with one "know" button, which closes the dialog and then runs onSure.
 */
class TipsDialog(context: Context, msg: String, onSure: () -> Unit) : Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_tips)
        window?.setGravity(Gravity.CENTER)
        findViewById<TextView>(R.id.tv_td_content).text = msg
        findViewById<TextView>(R.id.tv_td_sure).setOnClickListener {
            dismiss()
            onSure()
        }
    }
}
