/*
 * Turns one log call into a line of the form pid-threadId|LEVEL|tag|message, followed by a stack
 * trace when a throwable is present, and wraps it as a TYPE_TWO LogFileWriter record. For example,
 * pid 1234, thread 5, Log.WARN, tag "net" and message "timeout" give "1234-5|WARN|net|timeout\n".
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

public class SimpleLogRecord implements LogRecord {

    /**
     * Read once when the class is loaded and reused for every record.
     */
    private static final int processId = android.os.Process.myPid();

    private final String levelName;
    private final String tag;
    private final String message;
    private final Throwable throwable;

    public SimpleLogRecord(int lConst, String tag, String message, Throwable throwable) {
        // The level name is resolved at construction; a value that is not an android.util.Log
        // constant becomes an empty string.
        this.levelName = levelName(lConst);
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
    }

    private static String levelName(int l) {
        switch (l) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            case Log.ERROR:
                return "ERROR";
            case Log.ASSERT:
                return "ASSERT";
            default:
                return "";
        }
    }

    @Override
    public String format() {
        StringBuilder sb = new StringBuilder()
                .append(processId).append('-').append(Thread.currentThread().getId())
                .append('|').append(levelName).append('|').append(tag).append('|').append(message)
                .append('\n');
        if (throwable != null) {
            sb.append(Log.getStackTraceString(throwable));
            sb.append('\n');
        }
        return sb.toString();
    }

    @Override
    public final LogFileWriter.LogRecord toRecord() {
        LogFileWriter.LogRecord lr = new LogFileWriter.LogRecord();
        lr.message = format();
        lr.level = LogFileWriter.LogRecord.LogLevel.TYPE_TWO;
        return lr;
    }
}
