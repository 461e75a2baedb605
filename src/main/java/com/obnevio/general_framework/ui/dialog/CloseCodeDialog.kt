/*
 * Centered, full-width dialog from dialog_zx_code with cancel and confirm texts. Both take one
 * caller listener, which tells them apart by view id.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.ydzx.driver.R

class  CloseCodeDialog(context: Context) : Dialog(context ,R.style.dialog) {

    init {
        setContentView(R.layout.dialog_zx_code)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Call after construction; a view not found is skipped by the safe call.
     */
    fun setOnclickListener(listener: View.OnClickListener) {
        findViewById<TextView?>(com.obnevio.driver.R.id.tv_prd_cancel)?.setOnClickListener(listener)
        findViewById<TextView?>(com.obnevio.driver.R.id.tv_prd_sure)?.setOnClickListener(listener)
    }
}
