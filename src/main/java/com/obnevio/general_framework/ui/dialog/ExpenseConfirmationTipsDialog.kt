/*
 * Shows a centered, full-width confirmation dialog whose title, error tip and dismiss label are
 * caller-supplied strings, set once in init and replaceable later through setDialogText.
 * setOnclickListener attaches one listener to both the error tip and the dismiss view, so the
 * listener tells them apart by the clicked view's id.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.ydzx.driver.R

/**
 * 服务费确认提示弹出层
 */
class ExpenseConfirmationTipsDialog(
    context: Context,
    s: String,
    s1: String,
    s2: String
) :
    Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_expense_confirmation_tips) //指定场景布局
        val window = window
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(com.obnevio.driver.R.id.tv_ectd_title)?.setText(s)
        findViewById<TextView>(com.obnevio.driver.R.id.tv_ectd_error_tip)?.setText(s1)
        findViewById<TextView>(com.obnevio.driver.R.id.tv_cwtd_dismiss)?.setText(s2)
    }

    /**
     * Neither view dismisses the dialog here, so closing it is left to the listener.
     */
    fun setOnclickListener(listener: View.OnClickListener){
        if (findViewById<TextView>(com.obnevio.driver.R.id.tv_ectd_error_tip)!=null){
            findViewById<TextView>(com.obnevio.driver.R.id.tv_ectd_error_tip)?.setOnClickListener(listener)
        }
        if (findViewById<TextView>(com.obnevio.driver.R.id.tv_cwtd_dismiss)!=null){
            findViewById<TextView>(com.obnevio.driver.R.id.tv_cwtd_dismiss)?.setOnClickListener(listener)
        }
    }

    /**
     * Writes the same three views in the same order as init, so a dialog already on screen can be
     * reused with new text.
     */
    fun setDialogText(s: String, s1: String, s2: String){
        findViewById<TextView>(com.obnevio.driver.R.id.tv_ectd_title)?.setText(s)
        findViewById<TextView>(com.obnevio.driver.R.id.tv_ectd_error_tip)?.setText(s1)
        findViewById<TextView>(com.obnevio.driver.R.id.tv_cwtd_dismiss)?.setText(s2)
    }
}
