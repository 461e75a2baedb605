// Stand-in for Bugly's log (com.tencent.bugly:crashreport): writes to android.util.Log only.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class BuglyLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
