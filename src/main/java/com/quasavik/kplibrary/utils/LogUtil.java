package com.quasavik.kplibrary.utils;

import android.util.Log;

import com.quasavik.kplibrary.KPSdkConfig;

/**
 * SDK 日志：错误总是输出，其余仅在 KPSdkConfig debug 模式下输出
 */
public class LogUtil {
    private static final String TAG = "KPSDK";

    public static void d(String msg) {
        if (KPSdkConfig.isDebug()) Log.d(TAG, msg);
    }

    public static void i(String msg) {
        if (KPSdkConfig.isDebug()) Log.i(TAG, msg);
    }

    public static void w(String msg) {
        if (KPSdkConfig.isDebug()) Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
