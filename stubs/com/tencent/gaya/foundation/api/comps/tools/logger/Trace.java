// Stand-in for the gaya SDK's Trace API (implemented in-tree by TraceManager).
package com.tencent.gaya.foundation.api.comps.tools.logger;

/** Named traces per tag: begin, log, end, counters and values, reported to the log. */
public interface Trace extends Logger {
    /** Told of each report of a trace. */
    interface TraceCallback {
        void onTraceInfo(String message);
    }

    void release();
    void stopTag(LogTags logTags);
    void traceBegin(LogTags logTags);
    void traceBegin(LogTags logTags, TraceCallback callback);
    void traceBegin(LogTags logTags, String identifier);
    void traceBegin(LogTags logTags, String identifier, String tag);
    void traceBeginOnMsg(LogTags logTags, String desc);
    long traceEnd(LogTags logTags);
    long traceEnd(LogTags logTags, String identifier);
    int traceGetIntValue(LogTags logTags, String identifier);
    Object traceGetValue(LogTags logTags, String valueName);
    int traceIncrementAndGet(LogTags logTags, String identifier);
    int traceIncrementAndGet(LogTags logTags, String identifier, int incrementStep);
    long traceLog(LogTags logTags);
    long traceLog(LogTags logTags, String identifier);
    long traceLog(LogTags logTags, String identifier, Object value);
    void traceMethod(LogTags logTags, Object... identifier);
    void traceMethod(Object... identifier);
    void traceSetValue(LogTags logTags, String identifier, Object value);
    void traceSetValue(LogTags logTags, String identifier, String identifier1, Object value);
}
