/*
 * Centered, full-width dialog from dialog_call_poice whose second text line is set in code. A
 * caller gives one listener to both the close image and the call button.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.ydzx.driver.R

class CallPoliceDialog(context: Context) : Dialog(context,R.style.dialog) {

    init {
        setContentView(R.layout.dialog_call_poice)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // The text is set once at construction, and the safe call skips it if the view is not
        // found.
        findViewById<TextView>(com.obnevio.driver.R.id.tv_rtd_text2)?.text="遇到危险，请向警方求助"
    }

    fun setOnclickListener(listener:View.OnClickListener){
        findViewById<ImageView?>(com.obnevio.driver.R.id.iv_cpd_close)?.setOnClickListener(listener)
        // Both views share the listener, so the caller must check the clicked view's id to choose
        // between closing and calling.
        findViewById<Button?>(com.obnevio.driver.R.id.btn_cpd_call)?.setOnClickListener(listener)
    }
}
