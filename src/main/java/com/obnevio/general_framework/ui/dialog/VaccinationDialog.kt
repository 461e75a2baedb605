package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.ydzx.driver.R

/**
 * Chooses how to hand in the vaccination certificate: paper voucher (tv_vd_paper_voucher) or
 * online screenshot (tv_vd_online_screenshot), or close (iv_vd_close); one listener serves all.
 */
class VaccinationDialog(context: Context) : Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_vaccination)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun setOnclickListener(listener: View.OnClickListener) {
        findViewById<ImageView>(R.id.iv_vd_close).setOnClickListener(listener)
        findViewById<TextView>(R.id.tv_vd_paper_voucher).setOnClickListener(listener)
        findViewById<TextView>(R.id.tv_vd_online_screenshot).setOnClickListener(listener)
    }
}
