/*
 * Dialog from dialog_base_url pinned to the screen's bottom edge. It offers three text choices and
 * a cancel entry. A caller sets one listener for all four views and tells them apart by view id.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.ydzx.driver.R

class BottomBaseUrlDialog(context: Context) : Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_base_url)
        window?.setGravity(Gravity.BOTTOM)
        // MATCH_PARENT width with WRAP_CONTENT height makes the dialog span the full width at the
        // bottom and only as tall as its content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Call after construction; each call replaces the listeners on all four views.
     */
    fun setOnclickListener(listener: View.OnClickListener) {
        // The ids come from com.obnevio.driver.R, while the layout comes from
        // com.ydzx.driver.R; a view that is not found is skipped.
        findViewById<TextView?>(com.obnevio.driver.R.id.base_test_ly_tv)?.setOnClickListener(listener)
        findViewById<TextView?>(com.obnevio.driver.R.id.base_dev_ly_tv)?.setOnClickListener(listener)
        findViewById<TextView?>(com.obnevio.driver.R.id.base_uat_ly_tv)?.setOnClickListener(listener)
        findViewById<TextView?>(com.obnevio.driver.R.id.cancle_tv)?.setOnClickListener(listener)
    }

}
