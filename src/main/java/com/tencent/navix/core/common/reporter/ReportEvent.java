package com.tencent.navix.core.common.reporter;

import com.tencent.navix.api.observer.BaseNavigatorObserver;
import com.tencent.navix.core.common.jce.navcore.LogEvent;
import com.tencent.navix.core.util.LogUtils2;
import com.tencent.navix.internal.NavigatorObserverAdapter;

/**
 * A usage event of the SDK (name, navigation session id, extra text), reported to the SDK log.
 */
public final class ReportEvent {

    private static final BaseNavigatorObserver<Object> REPORT_OBSERVER = new NavigatorObserverAdapter() {
        @Override
        public void onDidStartNavigation() {
            create("NAV_START", "", "").report();
        }

        @Override
        public void onDidStopNavigation() {
            create("NAV_STOP", "", "").report();
        }
    };

    private final String name;
    private final String sessionId;
    private final String extra;
    private final long time = System.currentTimeMillis();

    private ReportEvent(String name, String sessionId, String extra) {
        this.name = name;
        this.sessionId = sessionId == null ? "" : sessionId;
        this.extra = extra == null ? "" : extra;
    }

    public static ReportEvent create(String name, String sessionId, String extra) {
        return new ReportEvent(name, sessionId, extra);
    }

    /** The observer every navigator registers, reporting navigation starts and stops. */
    public static BaseNavigatorObserver<Object> getReportObserver() {
        return REPORT_OBSERVER;
    }

    public void report() {
        LogUtils2.info("report " + name + " session=" + sessionId + " extra=" + extra + " t=" + time, LogEvent.General);
    }
}
