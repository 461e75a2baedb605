/*
 * Shows a bottom-anchored, full-width settings prompt with accept and decline options, both routed
 * through one caller listener that setOnclickListener wraps.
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
 * 连环单设置提示弹出层
 */
class LianhuanSettingDialog(context: Context) : Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_lianhuan_setting) //指定场景布局
        val window = window
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

    }

    /**
     * A tap on 接受 or 不接受 closes the dialog, then runs the listener.
     */
    fun setOnclickListener(listener: View.OnClickListener){
        // Dismissing before calling the listener means the dialog is already closing when the
        // listener runs; both views share this wrapper, so the listener must check the view id to
        // know which option was tapped.
        val closeThenRun = View.OnClickListener { dismiss(); listener.onClick(it) }
        if (findViewById<TextView>(com.obnevio.driver.R.id.tv_accept)!=null){
            findViewById<TextView>(com.obnevio.driver.R.id.tv_accept).setOnClickListener(closeThenRun)
        }
        if (findViewById<TextView>(com.obnevio.driver.R.id.tv_not_accept)!=null){
            findViewById<TextView>(com.obnevio.driver.R.id.tv_not_accept).setOnClickListener(closeThenRun)
        }

    }
}
