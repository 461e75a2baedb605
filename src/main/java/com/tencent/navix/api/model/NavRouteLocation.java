package com.tencent.navix.api.model;

/**
 * The position on a route: the raw fix, the fix snapped onto the route, and the index of the route
 * point it was snapped after.
 */
public class NavRouteLocation {

    private final NavLocation origLocation;
    private final NavLocation adsorbLocation;
    private final int pointIdx;

    public NavRouteLocation(NavLocation origLocation, NavLocation adsorbLocation, int pointIdx) {
        this.origLocation = origLocation;
        this.adsorbLocation = adsorbLocation;
        this.pointIdx = pointIdx;
    }

    public NavLocation getOrigLocation() {
        return origLocation;
    }

    public NavLocation getAdsorbLocation() {
        return adsorbLocation;
    }

    public int getPointIdx() {
        return pointIdx;
    }

    /** Whether the fix could be snapped onto the route. */
    public boolean isValid() {
        return adsorbLocation != null && adsorbLocation.getLatLng() != null && pointIdx >= 0;
    }
}
