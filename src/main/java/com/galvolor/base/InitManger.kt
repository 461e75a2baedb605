package com.galvolor.base

import android.annotation.SuppressLint
import android.content.Context

import com.galvolor.base.http.HttpConfig
import com.galvolor.base.http.manager.HttpManager

/**
 * Start-up of the base library: keeps the application context and hands the HTTP settings on.
 */
class InitManger private constructor() {

    companion object {
        @JvmField
        val instance = InitManger()

        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
            private set
    }

    fun init(context: Context, httpConfig: HttpConfig) {
        InitManger.context = context.applicationContext
        HttpManager.get().init(httpConfig)
    }
}
