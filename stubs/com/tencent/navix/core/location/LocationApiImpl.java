// Stand-in for the navigation SDK's location provider LocationApiImpl
// (com.tencent.navix.core.location): the SDK's native location fusion cannot load here, so fixes
// come from Android's LocationManager (GPS and network providers) and are handed to the observers
// as TencentGeoLocation, each observer at most once per its interval. Fusion runs no engine; its
// handle is 0.
package com.tencent.navix.core.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.navix.api.location.GeoLocationObserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocationApiImpl implements LocationApi {

    private final Context context;
    private final String deviceId;
    /** Each observer with its interval (ms) and the time of its last fix. */
    private final Map<GeoLocationObserver, long[]> observers = new ConcurrentHashMap<>();
    private boolean listening;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationApiImpl(Context context, String deviceId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.deviceId = deviceId;
    }

    @Override
    public void addLocationObserver(GeoLocationObserver observer, int intervalMs) {
        if (observer != null) {
            observers.put(observer, new long[]{Math.max(0, intervalMs), 0});
            startListening();
        }
    }

    @Override
    public void removeLocationObserver(GeoLocationObserver observer) {
        if (observer != null) {
            observers.remove(observer);
        }
        if (observers.isEmpty()) {
            stopLocation();
        }
    }

    @Override
    public void startLocationFusion(int travelMode) {
    }

    @Override
    public void stopLocationFusion(int travelMode) {
    }

    @Override
    public long getFusionLocationHandle() {
        return 0;
    }

    @Override
    public synchronized void stopLocation() {
        if (listening) {
            listening = false;
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                lm.removeUpdates(listener);
            }
        }
    }

    @SuppressLint("MissingPermission")
    private synchronized void startListening() {
        if (listening) {
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (lm.getAllProviders().contains(provider)) {
                    lm.requestLocationUpdates(provider, 1000, 0, listener, Looper.getMainLooper());
                    listening = true;
                }
            }
        } catch (SecurityException e) {
            Log.w("LocationApiImpl", "no location permission (device " + deviceId + "): " + e.getMessage());
        }
    }

    private void deliver(Location location) {
        TencentGeoLocation geo = new TencentGeoLocation(new Fix(location));
        long now = System.currentTimeMillis();
        for (Map.Entry<GeoLocationObserver, long[]> e : observers.entrySet()) {
            long[] t = e.getValue();
            if (now - t[1] >= t[0]) {
                t[1] = now;
                e.getKey().onGeoLocationChanged(geo);
            }
        }
    }

    /** An Android fix as a TencentLocation (no address lookup here). */
    private static final class Fix implements TencentLocation {
        private final Location l;

        Fix(Location l) {
            this.l = l;
        }

        @Override
        public double getLatitude() {
            return l.getLatitude();
        }

        @Override
        public double getLongitude() {
            return l.getLongitude();
        }

        @Override
        public float getAccuracy() {
            return l.getAccuracy();
        }

        @Override
        public float getSpeed() {
            return l.getSpeed();
        }

        @Override
        public double getDirection() {
            return l.getBearing();
        }

        @Override
        public String getAddress() {
            return "";
        }

        @Override
        public String getCityCode() {
            return "";
        }
    }
}
