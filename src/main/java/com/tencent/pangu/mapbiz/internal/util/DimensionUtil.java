package com.tencent.pangu.mapbiz.internal.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Sizes at the map's screen density (a scale such as 2 or 3, i.e. dpi / 160), which may differ
 * from the device's.
 */
public final class DimensionUtil {

    private DimensionUtil() {
    }

    public static int dp2px(float dp, float scale) {
        return Math.round(dp * scale);
    }

    public static float sp2px(float sp, float scale) {
        return sp * scale;
    }

    /** The drawable as drawn for the density (scale), or the device's when none is given. */
    public static Drawable getDensityDrawableIfNeed(Context context, int density, int resId) {
        if (density > 0) {
            return context.getResources().getDrawableForDensity(resId, density * 160, context.getTheme());
        }
        return context.getResources().getDrawable(resId, context.getTheme());
    }
}
