package com.tencent.navix.api.model;

/**
 * Whether a reached waypoint is removed from the route by the engine or by the app.
 */
public enum NavWaypointArriveMode implements NavEnum {
    AUTOMATICALLY(0), MANUALLY(1);

    private final int value;

    NavWaypointArriveMode(int value) {
        this.value = value;
    }

    @Override
    public int asValue() {
        return value;
    }
}
