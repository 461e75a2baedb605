// Stand-in for the Tencent Map SDK's initializer (com.tencent.tencentmap.mapsdk.maps): the map
// engine is native and cannot load here, so this keeps only the SDK's start-up state. The user's
// privacy consent must be recorded with setAgreePrivacy(context, true) before start(); start()
// without consent is refused (logged), and a second start() is a no-op.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.Log;

public final class TencentMapInitializer {

    private static final String TAG = "TencentMapInitializer";

    private static volatile boolean agreePrivacy;
    private static volatile boolean started;

    private TencentMapInitializer() {
    }

    /** Records whether the user agreed to the map SDK's privacy policy. */
    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
        if (!agree) {
            started = false;
        }
    }

    /** Starts the SDK once consent was given. */
    public static synchronized void start(Context context) {
        if (!agreePrivacy) {
            Log.w(TAG, "start refused: call setAgreePrivacy(context, true) first");
            return;
        }
        if (started) {
            Log.d(TAG, "already started");
            return;
        }
        started = true;
        Log.i(TAG, "map SDK started (stand-in: no native engine)");
    }
}
