package com.tencent.gaya.foundation.internal;

/**
 * 记录日志至特定目标的接口。
 */
public interface LogSink {
    /**
     * @param logLevel 日志级别, @see com.tencent.gaya.foundation.api.comps.tools.logger.Logger
     * @param tag 日志TAG, @see com.tencent.gaya.foundation.api.comps.tools.logger.LogTags
     * @param msg 日志内容
     * @param r 异常
     *
     */
    void write(int logLevel, String tag, String msg, Throwable r);
}
