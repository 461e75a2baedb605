/*
 * Shows a centered, full-width recognition-failure dialog built from a fixed layout, with the
 * close icon as the only view that setOnclickListener gives a click listener.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import com.ydzx.driver.R

/**
 * 识别失败提示弹出层
 */
class IdentificationFailureDialog(
    context: Context,
    text1: String,
    text2: String,
    sure: String
) :
    Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_identification_failure) //指定场景布局
        val window = window
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Nothing here dismisses the dialog, so closing it on a tap of the icon is up to the listener.
     */
    fun setOnclickListener(listener: View.OnClickListener){
        if (findViewById<ImageView>(com.obnevio.driver.R.id.iv_ifd_close)!=null){
            findViewById<ImageView>(com.obnevio.driver.R.id.iv_ifd_close).setOnClickListener(listener)
        }
    }
}
