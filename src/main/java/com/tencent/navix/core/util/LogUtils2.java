package com.tencent.navix.core.util;

import android.util.Log;

import com.tencent.navix.api.observer.NavigatorLogObserver;
import com.tencent.navix.core.common.jce.navcore.LogEvent;

/**
 * The SDK's logger: lines go to logcat under "navix", tagged with the part of the SDK
 * (LogEvent) they come from.
 */
public final class LogUtils2 {

    private static final String TAG = "navix";

    private static final NavigatorLogObserver LOG_OBSERVER = (level, tag, message) -> Log.println(level, TAG, "[" + tag + "] " + message);

    private LogUtils2() {
    }

    /** The observer that writes the navigator's own log lines to logcat. */
    public static NavigatorLogObserver logObserver() {
        return LOG_OBSERVER;
    }

    public static void info(String message, LogEvent event) {
        Log.i(TAG, "[" + event + "] " + message);
    }

    public static void error(String message, LogEvent event) {
        Log.e(TAG, "[" + event + "] " + message);
    }

    public static void d(LogEvent event, String message) {
        Log.d(TAG, "[" + event + "] " + message);
    }

    public static void d(LogEvent event, String message, LogEvent subEvent) {
        Log.d(TAG, "[" + event + "/" + subEvent + "] " + message);
    }
}
