package com.tencent.navix.core.location;

import com.tencent.map.fusionlocation.model.TencentGeoLocation;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.navix.api.location.GeoLocationObserver;
import com.tencent.navix.api.model.NavDayNightMode;
import com.tencent.navix.api.model.NavDayNightStatus;
import com.tencent.navix.api.observer.BaseNavigatorObserver;
import com.tencent.navix.core.NavObserverHub;
import com.tencent.navix.core.common.jce.navcore.JCLatLon;
import com.tencent.navix.core.common.jce.navcore.JCLocation;
import com.tencent.navix.core.jni.NavigatorJNI;

import java.util.Calendar;

/**
 * Feeds a navigator's location fixes to the engine, and works out the day/night style: fixed by
 * the mode, or for AUTO by the local time (day 06:00 to 18:00), telling observers when it changes.
 */
public class NavLocationListener extends GeoLocationObserver {

    private final NavObserverHub observers;
    private final NavigatorJNI navigatorJNI;
    private final int travelMode;
    private NavDayNightMode dayNightMode = NavDayNightMode.AUTO;
    private NavDayNightStatus status;

    public NavLocationListener(NavObserverHub observers, NavigatorJNI navigatorJNI, int travelMode) {
        this.observers = observers;
        this.navigatorJNI = navigatorJNI;
        this.travelMode = travelMode;
    }

    @Override
    public void onGeoLocationChanged(TencentGeoLocation geoLocation) {
        TencentLocation l = geoLocation == null ? null : geoLocation.getLocation();
        if (l == null) {
            return;
        }
        JCLocation loc = new JCLocation();
        loc.latLng_ = new JCLatLon(l.getLatitude(), l.getLongitude());
        loc.speed_ = l.getSpeed();
        loc.accuracy_ = l.getAccuracy();
        loc.course_ = (float) l.getDirection();
        loc.phone_dir_ = -1;
        loc.timestamp_ = System.currentTimeMillis();
        navigatorJNI.setGpsLocation(travelMode, loc);
        updateStatus();
    }

    public NavDayNightMode getDayNightMode() {
        return dayNightMode;
    }

    public void setDayNightMode(NavDayNightMode mode) {
        this.dayNightMode = mode == null ? NavDayNightMode.AUTO : mode;
        updateStatus();
    }

    private void updateStatus() {
        NavDayNightStatus now;
        if (dayNightMode == NavDayNightMode.DAY) {
            now = NavDayNightStatus.DAY;
        } else if (dayNightMode == NavDayNightMode.NIGHT) {
            now = NavDayNightStatus.NIGHT;
        } else {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            now = hour >= 6 && hour < 18 ? NavDayNightStatus.DAY : NavDayNightStatus.NIGHT;
        }
        if (now != status) {
            status = now;
            observers.getPublicObservers().dispatch(BaseNavigatorObserver.class, o -> o.onDayNightStatusChange(now));
        }
    }
}
