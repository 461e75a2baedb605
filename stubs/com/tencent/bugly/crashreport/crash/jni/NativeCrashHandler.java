// Stand-in for Bugly's native crash handler (com.tencent.bugly:crashreport): no native handler
// loads here; the instance only holds the callback a monitor may hook.
package com.tencent.bugly.crashreport.crash.jni;

import com.tencent.bugly.crashreport.CrashReport;

public class NativeCrashHandler {
    private static final NativeCrashHandler INSTANCE = new NativeCrashHandler();

    private CrashReport.CrashHandleCallback callback;

    public static NativeCrashHandler getInstance() {
        return INSTANCE;
    }
}
