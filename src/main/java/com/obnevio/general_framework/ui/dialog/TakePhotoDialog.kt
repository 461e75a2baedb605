package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.ydzx.driver.R

/**
 * Bottom sheet choosing where a picture comes from: camera (take_photo_tv), album (picture_tv) or
 * cancel (cancle_tv); one listener serves all three.
 */
class TakePhotoDialog(context: Context) : Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_take_photo)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun setOnclickListener(listener: View.OnClickListener) {
        findViewById<TextView>(R.id.take_photo_tv).setOnClickListener(listener)
        findViewById<TextView>(R.id.picture_tv).setOnClickListener(listener)
        findViewById<TextView>(R.id.cancle_tv).setOnClickListener(listener)
    }
}
