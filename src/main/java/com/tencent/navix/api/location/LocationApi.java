package com.tencent.navix.api.location;

/**
 * The navigation SDK's location source, from NavigatorZygote.locationApi() or a navigator.
 */
public interface LocationApi {

    /** Starts (if needed) and delivers fixes to the observer at most every intervalMs. */
    void addLocationObserver(GeoLocationObserver observer, int intervalMs);

    void removeLocationObserver(GeoLocationObserver observer);
}
