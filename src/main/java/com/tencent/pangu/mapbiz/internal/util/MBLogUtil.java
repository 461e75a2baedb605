package com.tencent.pangu.mapbiz.internal.util;

import android.util.Log;

/**
 * The map business layer's logger (tag "mapbiz").
 */
public final class MBLogUtil {

    private static final String TAG = "mapbiz";

    private MBLogUtil() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
