package com.tencent.navix.api.plan;

/**
 * Options of a drive route request. naviScene tells the engine what the trip is for: 1 heading
 * to pick a passenger up, 2 carrying the passenger to the destination (0 an ordinary drive).
 */
public final class DriveRoutePlanOptions {

    private final int naviScene;

    private DriveRoutePlanOptions(Builder b) {
        this.naviScene = b.naviScene;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getNaviScene() {
        return naviScene;
    }

    public static final class Builder {
        private int naviScene;

        private Builder() {
        }

        public Builder naviScene(int naviScene) {
            this.naviScene = naviScene;
            return this;
        }

        public DriveRoutePlanOptions build() {
            return new DriveRoutePlanOptions(this);
        }
    }
}
