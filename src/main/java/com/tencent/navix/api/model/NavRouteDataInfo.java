package com.tencent.navix.api.model;

/**
 * What the engine reports about a running navigation; the drive and the walk/ride kinds extend it.
 */
public class NavRouteDataInfo {

    protected String mainRouteId = "";
    protected int speedKmh;

    public String getMainRouteId() {
        return mainRouteId;
    }

    public void setMainRouteId(String mainRouteId) {
        this.mainRouteId = mainRouteId == null ? "" : mainRouteId;
    }

    /** Current speed in km/h. */
    public int getSpeedKmh() {
        return speedKmh;
    }

    public void setSpeedKmh(int speedKmh) {
        this.speedKmh = speedKmh;
    }
}
