/*
 * Wraps android.util.Log behind one static flag that starts false. Every log method returns
 * without output unless the flag is true, so all logging is off until setDebugEnabled runs. log
 * simply forwards to logDebug.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

public final class Logger2 {

    private static boolean debugEnabled;

    @SuppressWarnings("unused")
    private static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isEnabled() {
        return debugEnabled;
    }

    public static void log(String tag, String str2) {
        logDebug(tag, str2);
    }

    public static void logDebug(String tag, String str2) {
        if (!debugEnabled) return;
        Log.d(tag, str2);
    }

    public static void logError(String tag, String str2) {
        if (!debugEnabled) return;
        Log.e(tag, str2);
    }

    public static void logErrorWithException(String tag, String str2, Exception e) {
        if (!debugEnabled) return;
        Log.e(tag, str2, e);
    }

    public static void logInfo(String tag, String str2) {
        if (!debugEnabled) return;
        Log.i(tag, str2);
    }

    public static void logWarn(String tag, String str2) {
        if (!debugEnabled) return;
        Log.w(tag, str2);
    }
}
