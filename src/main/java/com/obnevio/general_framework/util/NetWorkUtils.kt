package com.obnevio.general_framework.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The phone's network state. */
object NetWorkUtils {

    /** true when the active network reaches the internet */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return false) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
