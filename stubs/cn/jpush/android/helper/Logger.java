// Stand-in for the JPush SDK (cn.jpush.android.helper): its logger, writing to android.util.Log.
// Debug and info lines are written only while debug mode is on (JPushInterface.setDebugMode);
// warnings and errors always are.
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {

    private static volatile boolean debug;

    /** Set through JPushInterface.setDebugMode. */
    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
