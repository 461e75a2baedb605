package com.tencent.navix.api.observer;

/**
 * Receives the navigator's log lines (level as android.util.Log's, a tag naming the part, the text).
 */
public interface NavigatorLogObserver extends PublicObserver {

    void onLog(int level, String tag, String message);
}
