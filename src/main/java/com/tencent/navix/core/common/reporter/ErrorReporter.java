package com.tencent.navix.core.common.reporter;

/**
 * Reports the errors navigation requests end with, as ERROR events.
 */
public final class ErrorReporter {

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void reportError(int code, String message) {
        ReportEvent.create("ERROR", "", code + ":" + message).report();
    }
}
