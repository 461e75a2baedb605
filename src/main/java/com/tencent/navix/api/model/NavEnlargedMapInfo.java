package com.tencent.navix.api.model;

/**
 * Whether the junction view is showing, the distance (metres) left to that junction, and what to
 * show: the name of its pattern picture, or the vector data the map draws.
 */
public class NavEnlargedMapInfo {

    private final boolean showing;
    private final int distanceToMap;
    private final String patternUrl;
    private final byte[] data;

    public NavEnlargedMapInfo(boolean showing, int distanceToMap, String patternUrl, byte[] data) {
        this.showing = showing;
        this.distanceToMap = distanceToMap;
        this.patternUrl = patternUrl == null ? "" : patternUrl;
        this.data = data == null ? new byte[0] : data;
    }

    public boolean isShowing() {
        return showing;
    }

    public int getDistanceToMap() {
        return distanceToMap;
    }

    public String getPatternUrl() {
        return patternUrl;
    }

    public byte[] getData() {
        return data;
    }
}
