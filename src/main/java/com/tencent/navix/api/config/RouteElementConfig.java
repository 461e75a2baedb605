package com.tencent.navix.api.config;

/**
 * Which route elements are drawn: traffic bubbles, traffic light countdowns, the start and end
 * markers. Built with builder()...build(); all are on by default.
 */
public final class RouteElementConfig {

    private final boolean trafficBubbleEnable;
    private final boolean trafficLightEnable;
    private final boolean startEndMarkerEnable;

    private RouteElementConfig(Builder b) {
        this.trafficBubbleEnable = b.trafficBubbleEnable;
        this.trafficLightEnable = b.trafficLightEnable;
        this.startEndMarkerEnable = b.startEndMarkerEnable;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isTrafficBubbleEnable() {
        return trafficBubbleEnable;
    }

    public boolean isTrafficLightEnable() {
        return trafficLightEnable;
    }

    public boolean isStartEndMarkerEnable() {
        return startEndMarkerEnable;
    }

    public static final class Builder {
        private boolean trafficBubbleEnable = true;
        private boolean trafficLightEnable = true;
        private boolean startEndMarkerEnable = true;

        public Builder setTrafficBubbleEnable(boolean enable) {
            this.trafficBubbleEnable = enable;
            return this;
        }

        public Builder setTrafficLightEnable(boolean enable) {
            this.trafficLightEnable = enable;
            return this;
        }

        public Builder setStartEndMarkerEnable(boolean enable) {
            this.startEndMarkerEnable = enable;
            return this;
        }

        public RouteElementConfig build() {
            return new RouteElementConfig(this);
        }
    }
}
