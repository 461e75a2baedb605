package com.tencent.navix.api.model;

/**
 * A better route offered during navigation: the current and the offered route ids, the kind of
 * offer, its text and the text spoken for it.
 */
public class NavRecommendRouteInfo {

    private final String currRouteId;
    private final String recommendRouteId;
    private final int recommendType;
    private final String recommendText;
    private final String broadcastText;

    public NavRecommendRouteInfo(String currRouteId, String recommendRouteId, int recommendType,
                                 String recommendText, String broadcastText) {
        this.currRouteId = currRouteId;
        this.recommendRouteId = recommendRouteId;
        this.recommendType = recommendType;
        this.recommendText = recommendText;
        this.broadcastText = broadcastText;
    }

    public String getCurrRouteId() {
        return currRouteId;
    }

    public String getRecommendRouteId() {
        return recommendRouteId;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public String getRecommendText() {
        return recommendText;
    }

    public String getBroadcastText() {
        return broadcastText;
    }
}
