package com.tencent.navix.ui.api.config;

import android.util.Pair;

import com.tencent.navix.api.model.NavMode;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * How the map is framed under the navigation layer: where the car sits on screen in each nav mode
 * (fractions of width and height), the padding (pixels) kept free of the route, and extra points
 * to keep in view. Built with builder()...build().
 */
public final class NavMapVisionConfig {

    private final Map<NavMode, Pair<Float, Float>> proportions;
    private final int topPadding, bottomPadding, leftPadding, rightPadding;
    private final List<LatLng> extraPoints;

    private NavMapVisionConfig(Builder b) {
        this.proportions = new EnumMap<>(b.proportions);
        this.topPadding = b.topPadding;
        this.bottomPadding = b.bottomPadding;
        this.leftPadding = b.leftPadding;
        this.rightPadding = b.rightPadding;
        this.extraPoints = b.extraPoints;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Map<NavMode, Pair<Float, Float>> getProportions() {
        return proportions;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    /** Points to keep in view besides the route; null when none. */
    public List<LatLng> getExtraPoints() {
        return extraPoints;
    }

    public static final class Builder {
        private final Map<NavMode, Pair<Float, Float>> proportions = new EnumMap<>(NavMode.class);
        private int topPadding, bottomPadding, leftPadding, rightPadding;
        private List<LatLng> extraPoints;

        private Builder() {
            proportions.put(NavMode.MODE_3D_TOWARDS_UP, Pair.create(0.5f, 0.75f));
            proportions.put(NavMode.MODE_2D_TOWARDS_NORTH, Pair.create(0.5f, 0.5f));
            proportions.put(NavMode.MODE_OVERVIEW, Pair.create(0.5f, 0.5f));
            proportions.put(NavMode.MODE_REMAINING_OVERVIEW, Pair.create(0.5f, 0.5f));
        }

        public NavMapVisionConfig build() {
            return new NavMapVisionConfig(this);
        }
    }
}
