// Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation): the
// native locator cannot load here; this answers from Android's own LocationManager.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.LocationManager;

/** Entry point of the location SDK (one per process). */
public final class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (context == null) throw new NullPointerException("context is null");
        if (instance == null) instance = new TencentLocationManager(context);
        return instance;
    }

    /** Whether the device's GPS provider is switched on. */
    public boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
