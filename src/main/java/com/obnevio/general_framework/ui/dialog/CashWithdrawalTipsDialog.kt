/*
 * Centered, full-width tip dialog from dialog_cash_withdrawal_tips with a withdrawal action and a
 * dismiss action. Both take the same caller listener, which tells them apart by view id.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.ydzx.driver.R

class CashWithdrawalTipsDialog(context: Context) : Dialog(context,R.style.dialog) {

    init {
        setContentView(R.layout.dialog_cash_withdrawal_tips)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Views not found are skipped; each call replaces both listeners.
     */
    fun setOnclickListener(listener:View.OnClickListener){
        findViewById<TextView?>(com.obnevio.driver.R.id.tv_cwtd_casf_withdrawal)?.setOnClickListener(listener)
        findViewById<TextView?>(com.obnevio.driver.R.id.tv_cwtd_dismiss)?.setOnClickListener(listener)
    }
}
