// Stand-in for Bugly's crash reporter (com.tencent.bugly:crashreport): the real one uploads to
// Bugly's servers and loads a native handler, neither of which may run here, so reports stay off.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.Map;

public class CrashReport {

    /** what a crash callback may add to a report */
    public static class CrashHandleCallback {
        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                                   String errorMessage, String errorStack) {
            return null;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void putUserData(Context context, String key, String value) {
    }
}
