package com.galvolor.base.util

import android.annotation.SuppressLint
import android.provider.Settings

import com.galvolor.base.InitManger

object MachineUtil {
    /** the device's Android id, or "" when it has none */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String =
        Settings.Secure.getString(InitManger.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
