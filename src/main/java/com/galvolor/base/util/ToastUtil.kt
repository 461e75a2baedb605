package com.galvolor.base.util

import android.widget.Toast

import com.galvolor.base.InitManger

object ToastUtil {
    fun show(msg: CharSequence?) {
        if (!msg.isNullOrEmpty()) Toast.makeText(InitManger.context, msg, Toast.LENGTH_SHORT).show()
    }
}
