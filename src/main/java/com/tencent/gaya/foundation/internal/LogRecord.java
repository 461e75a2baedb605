/*
 * Contract for a log entry that renders itself as text and converts into a file-writer record.
 */
package com.tencent.gaya.foundation.internal;

import java.text.SimpleDateFormat;
import java.util.Locale;

public interface LogRecord {

    SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

    String format();


    LogFileWriter.LogRecord toRecord();
}
