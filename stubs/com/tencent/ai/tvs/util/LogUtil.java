// Stand-in for the Tencent TVS SDK's LogUtil (com.tencent.ai.tvs.util; no registry serves it):
// logging through android.util.Log.
package com.tencent.ai.tvs.util;

import android.util.Log;

/** Logging. */
public final class LogUtil {

    private LogUtil() { }

    public static void d(String tag, String msg) { Log.d(tag, msg); }
}
