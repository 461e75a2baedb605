package com.tencent.navix.core.util;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the screen density.
 */
public final class DimenUtil {

    private DimenUtil() {
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
