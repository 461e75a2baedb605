package com.tencent.gaya.foundation.internal;

import java.text.SimpleDateFormat;

/** The time format of the lines LogFileWriter writes (the LogRecord format). */
final class LogFormats {
    static final SimpleDateFormat TIME_FORMAT = LogRecord.DATE_FORMAT;

    private LogFormats() {
    }
}
