/*
 * Shows a bottom-anchored, full-width map settings sheet with five tappable entries, two
 * LinearLayouts and three TextViews, all sharing one caller listener.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.ydzx.driver.R

/**
 * 地图设置弹出层
 */
class MapSettingDIalog(context: Context) : Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_map_setting) //指定场景布局
        val window = window
        // Gravity.BOTTOM with WRAP_CONTENT height makes the window sit at the bottom of the screen
        // as a sheet sized to its content.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

    }

    /**
     * Unlike LianhuanSettingDialog, taps here do not dismiss the dialog, even on map_cancle_tv, so
     * the listener has to tell the entries apart by view id and close the dialog itself; each view
     * is skipped if the layout lacks it.
     */
    fun setOnclickListener(listener: View.OnClickListener){
        if (findViewById<LinearLayout>(com.obnevio.driver.R.id.gd_map_ly_tv)!=null){
            findViewById<LinearLayout>(com.obnevio.driver.R.id.gd_map_ly_tv).setOnClickListener(listener)
        }
        if (findViewById<TextView>(com.obnevio.driver.R.id.tele_service_ly_tv)!=null){
            findViewById<TextView>(com.obnevio.driver.R.id.tele_service_ly_tv).setOnClickListener(listener)
        }
        if (findViewById<LinearLayout>(com.obnevio.driver.R.id.bd_map_ly_tv)!=null){
            findViewById<LinearLayout>(com.obnevio.driver.R.id.bd_map_ly_tv).setOnClickListener(listener)
        }
        if (findViewById<TextView>(com.obnevio.driver.R.id.tele_phone_ly_tv)!=null){
            findViewById<TextView>(com.obnevio.driver.R.id.tele_phone_ly_tv).setOnClickListener(listener)
        }
        if (findViewById<TextView>(com.obnevio.driver.R.id.map_cancle_tv)!=null){
            findViewById<TextView>(com.obnevio.driver.R.id.map_cancle_tv).setOnClickListener(listener)
        }
    }
}
