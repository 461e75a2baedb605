// Stand-in for the gaya SDK's NetUtil: the device's current network type.
package com.tencent.gaya.foundation.api.comps.service.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.gaya.foundation.api.comps.models.info.AndroidSystem;

/** Network facts of the device. */
public final class NetUtil {
    private NetUtil() { }

    @SuppressWarnings("deprecation")
    public static AndroidSystem.NetworkType getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) return AndroidSystem.NetworkType.NET_NONE;
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI: return AndroidSystem.NetworkType.NET_WIFI;
                case ConnectivityManager.TYPE_MOBILE: return AndroidSystem.NetworkType.NET_MOBILE;
                case ConnectivityManager.TYPE_ETHERNET: return AndroidSystem.NetworkType.NET_ETHERNET;
                default: return AndroidSystem.NetworkType.NET_UNKNOWN;
            }
        } catch (SecurityException e) {
            return AndroidSystem.NetworkType.NET_UNKNOWN;
        }
    }
}
