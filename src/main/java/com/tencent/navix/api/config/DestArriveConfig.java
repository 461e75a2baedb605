package com.tencent.navix.api.config;

/**
 * When the destination counts as reached (within radiusOfDestArrive metres) and when the driver
 * counts as having passed it (beyond radiusOfDestOffRoute metres).
 */
public final class DestArriveConfig {

    private final int radiusOfDestArrive;
    private final int radiusOfDestOffRoute;

    public DestArriveConfig(int radiusOfDestArrive, int radiusOfDestOffRoute) {
        this.radiusOfDestArrive = radiusOfDestArrive;
        this.radiusOfDestOffRoute = radiusOfDestOffRoute;
    }

    public int getRadiusOfDestArrive() {
        return radiusOfDestArrive;
    }

    public int getRadiusOfDestOffRoute() {
        return radiusOfDestOffRoute;
    }
}
