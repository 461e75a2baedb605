package com.tencent.navix.api.model;

/**
 * A start, end or waypoint of a route request: a position, optionally tied to a POI.
 */
public class NavSearchPoint extends NavPoi {

    public NavSearchPoint(double latitude, double longitude) {
        super(latitude, longitude);
    }

    public NavSearchPoint(double latitude, double longitude, String poiId, String name) {
        super(latitude, longitude);
        this.poiId = poiId == null ? "" : poiId;
        this.name = name == null ? "" : name;
    }
}
