package com.tencent.navix.api.model;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * A waypoint of a planned route: the point asked for, where it lies on the route, and the
 * distance (metres) and time (minutes) to reach it.
 */
public class NavWaypoint {

    private NavSearchPoint searchPoint;
    private LatLng routePoint;
    private int distance;
    private int time;

    public NavWaypoint(NavSearchPoint searchPoint, LatLng routePoint, int distance, int time) {
        this.searchPoint = searchPoint;
        this.routePoint = routePoint;
        this.distance = distance;
        this.time = time;
    }

    public NavSearchPoint getSearchPoint() {
        return searchPoint;
    }

    public LatLng getRoutePoint() {
        return routePoint;
    }

    public int getDistance() {
        return distance;
    }

    public int getTime() {
        return time;
    }
}
