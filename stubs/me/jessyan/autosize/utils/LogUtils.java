// Stand-in for AndroidAutoSize's logger (me.jessyan.autosize.utils): writes the message to
// android.util.Log under the tag "AndroidAutoSize".
package me.jessyan.autosize.utils;

import android.util.Log;

public final class LogUtils {

    private static final String TAG = "AndroidAutoSize";

    private LogUtils() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
