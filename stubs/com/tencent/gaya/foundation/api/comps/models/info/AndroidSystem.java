// Stand-in for the gaya SDK's AndroidSystem model: facts of the device's system.
package com.tencent.gaya.foundation.api.comps.models.info;

/** System facts the SDK reports. */
public final class AndroidSystem {
    /** The kind of network the device is on. */
    public enum NetworkType { NET_UNKNOWN, NET_NONE, NET_WIFI, NET_MOBILE, NET_ETHERNET }

    private AndroidSystem() { }
}
