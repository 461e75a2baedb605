package com.tencent.navix.core.util;

import android.content.Context;

/**
 * Day and night resources: while isNight, a resource "name" is replaced by "name_night" of the
 * same type when the app has one.
 */
public final class ThemeUtil {

    /** Whether the night style is in effect (set by the navigation view on day/night changes). */
    public static boolean isNight;

    private ThemeUtil() {
    }

    public static int getThemedResId(Context context, int resId) {
        if (!isNight || resId == 0) {
            return resId;
        }
        String name = context.getResources().getResourceEntryName(resId);
        String type = context.getResources().getResourceTypeName(resId);
        int night = context.getResources().getIdentifier(name + "_night", type, context.getPackageName());
        return night != 0 ? night : resId;
    }

    public static int getDrawableRes(Context context, int resId) {
        return getThemedResId(context, resId);
    }

    public static int getColorRes(Context context, int resId) {
        return getThemedResId(context, resId);
    }
}
