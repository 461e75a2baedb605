package com.tencent.navix.ui.internal;

import java.util.Locale;

/**
 * Distances as the panels show them: "500米", "1.2公里", "12公里".
 */
final class DistanceFormatter {

    private DistanceFormatter() {
    }

    static String formatDistance(int metres) {
        if (metres < 1000) {
            return Math.max(0, metres) + "米";
        }
        if (metres >= 10000) {
            return Math.round(metres / 1000.0) + "公里";
        }
        return String.format(Locale.getDefault(), "%.1f公里", metres / 1000.0);
    }
}
