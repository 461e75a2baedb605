package com.tencent.navix.api.config;

/**
 * Whether the map zooms by itself during navigation (closer before manoeuvres, wider on straight
 * roads). Built with builder()...build().
 */
public final class MapAutoScaleConfig {

    private final boolean enable;

    private MapAutoScaleConfig(Builder b) {
        this.enable = b.enable;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isEnable() {
        return enable;
    }

    public static final class Builder {
        private boolean enable = true;

        public Builder setEnable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public MapAutoScaleConfig build() {
            return new MapAutoScaleConfig(this);
        }
    }
}
