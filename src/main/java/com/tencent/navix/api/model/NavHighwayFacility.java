package com.tencent.navix.api.model;

/**
 * A service area (type 0) or toll station (type 1) ahead on the highway, and its distance in
 * metres.
 */
public class NavHighwayFacility {

    private final int type;
    private final String name;
    private final int distance;

    public NavHighwayFacility(int type, String name, int distance) {
        this.type = type;
        this.name = name;
        this.distance = distance;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getDistance() {
        return distance;
    }
}
