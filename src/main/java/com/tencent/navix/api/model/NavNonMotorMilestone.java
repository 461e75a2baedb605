package com.tencent.navix.api.model;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * A distance marker on a walk or ride route: how far from the start (metres) and where.
 */
public class NavNonMotorMilestone {

    private final int distance;
    private final LatLng latlon;

    public NavNonMotorMilestone(int distance, LatLng latlon) {
        this.distance = distance;
        this.latlon = latlon;
    }

    public int getDistance() {
        return distance;
    }

    public LatLng getLatlon() {
        return latlon;
    }
}
