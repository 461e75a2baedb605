package com.obnevio.general_framework.mqtt

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.provider.Settings

/**
 * The floating status window of FloatWinfowServices: the service adds its window when bound and
 * removes it when it ends, so showing binds the service and hiding unbinds it.
 */
class FloatWindow(context: Context) : ServiceConnection {

    private val context = context.applicationContext
    private var bound = false

    fun showFloatWindow() {
        // Without the overlay permission the service could not add its window.
        if (bound || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) return
        bound = context.bindService(Intent(context, FloatWinfowServices::class.java), this, Context.BIND_AUTO_CREATE)
    }

    fun hideFloatWindow() {
        if (!bound) return
        bound = false
        context.unbindService(this)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }
}
