// Stand-in for the RQD crash SDK's CrashReport (com.tencent.feedback.eup; no registry serves it).
// Crash reporting is an outside service: nothing is uploaded; user data is kept in memory and caught
// exceptions are written to the log.
package com.tencent.feedback.eup;

import android.content.Context;
import android.util.Log;

import com.tencent.feedback.upload.UploadHandleListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Crash reporting entry points. */
public final class CrashReport {

    private static final String TAG = "CrashReport";
    private static final Map<String, String> userData = new ConcurrentHashMap<>();
    private static boolean logAble;

    private CrashReport() { }

    public static void setProductID(Context context, String productId) { userData.put("product_id", productId); }

    public static void setProductVersion(Context context, String version) { userData.put("product_version", version); }

    public static void setDeviceId(Context context, String deviceId) { userData.put("device_id", deviceId); }

    public static void setDeviceModel(Context context, String model) { userData.put("device_model", model); }

    public static void setUserSceneTag(Context context, int sceneId) { userData.put("scene_tag", String.valueOf(sceneId)); }

    public static void putUserData(Context context, String key, String value) {
        if (key != null && value != null) userData.put(key, value);
    }

    public static void setLogAble(boolean log, boolean debugLog) { logAble = log; }

    public static void setCollectPrivacyInfo(Context context, boolean collect) { }

    public static void initCrashReport(Context context, CrashHandleListener crashListener,
            UploadHandleListener uploadListener, boolean autoUpload, CrashStrategyBean strategy) {
        if (logAble) Log.d(TAG, "crash report on (no upload): " + userData);
    }

    public static void initNativeCrashReport(Context context, String tombDir, boolean debug) { }

    public static void handleCatchException(Thread thread, Throwable exception, String message, byte[] extra,
            boolean immediate) {
        Log.w(TAG, "caught on " + (thread != null ? thread.getName() : "?") + ": " + message, exception);
    }
}
