/*
 * Records timing spans and named values per log tag, and sends ordinary leveled log calls to a
 * filter, a file writer, a printer and an optional callback. Spans live in the static traceMap,
 * keyed first by tag and then by trace name, so every instance shares them. beginSpan creates or
 * restarts a span with a timestamp. traceSetValue and logTraceEvent add values, hits and
 * timestamps, and traceEnd reports the elapsed time and then drops the span. Each report is built
 * in reportSpan and goes to the filter under TRACE, the span callback, the separate trace file
 * writer and the log callback. Counters are AtomicInteger values stored inside a span, so they
 * exist only after that span has been begun.
 */
package com.tencent.gaya.foundation.internal;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.tools.logger.CommonLogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.foundation.api.comps.tools.logger.Trace;
import com.tencent.gaya.framework.SDKContext;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Log 效率度量工具。
 * 使用者需要在代码中插入 Trace 代码埋点
 *
 * @see Trace
 */
public final class TraceManager implements Trace {
    /**
     * Decides whether a level or tag is loggable, and also receives the TRACE info reports and the
     * caller-stack lines.
     */
    final private SDKLogger logFilter;
    /**
     * Receives the records built by printLog; span reports go to traceWriter instead.
     */
    final private LogFileWriter logWriter;
    /**
     * Number of extra frames printCallerStack skips when it picks the caller. It is static, so all
     * instances and threads share it. traceMethod raises it by one, and printCallerStack sets it
     * back to 0 after it picks a frame or meets a stopped tag.
     */
    protected static final AtomicInteger callDepth = new AtomicInteger();
    /**
     * Static plain set shared by all instances. No member of this class removes entries, so a
     * stopped tag stays disabled for every trace method for the life of the process.
     */
    private static final HashSet<LogTags> stoppedTags = new HashSet<LogTags>();
    /**
     * Maps tag to (trace name to span). Only the outer map is synchronized; the inner maps are
     * plain HashMaps created in beginSpan.
     */
    protected final static Map<LogTags, Map<String, TraceSpan>> traceMap = Collections.synchronizedMap(new Hashtable<LogTags, Map<String, TraceSpan>>());
    /**
     * Writer used for span reports and set values, separate from logWriter, so trace output lands
     * in its own directory.
     */
    public final LogFileWriter traceWriter;
    private final LogPrinter logPrinter;
    private final Logger.Options.LogCallback logCallback;

    /**
     * Trace files go to a "trace" subdirectory of traceDirName, for example "logs" becomes
     * "logs/trace" with a "/" separator. A null or empty traceDirName gives just "trace".
     */
    public TraceManager(SDKContext sdkContext, LogFileWriter logWriter, SDKLogger logFilter,
                        LogPrinter logPrinter, String traceDirName, LogIndexCache indexCache,
                        Logger.Options.LogCallback logCallback) {
        this.logFilter = logFilter;
        this.logWriter = logWriter;

        if (!TextUtils.isEmpty(traceDirName)) {
            traceDirName += File.separator + "trace";
        } else {
            traceDirName = "trace";
        }
        this.traceWriter = new LogFileWriter(sdkContext, traceDirName, indexCache);
        this.logPrinter = logPrinter;
        this.logCallback = logCallback;
    }

    private static void addStoppedTag(LogTags tag) {
        stoppedTags.add(tag);
    }

    /**
     * Adds valueToAdd to an existing counter and returns the new total. It returns -1 when the tag
     * is disabled or no span with this name has been begun. The first call on a name that holds no
     * AtomicInteger stores 1 whatever the step, and this overwrites any non-counter value under
     * that name.
     */
    private int addToCounter(LogTags tag, String traceName, String valueName, int valueToAdd) {
        if (!isTagEnabled(tag)) {
            return -1;
        }
        TraceSpan span = null;
        final Map<String, TraceSpan> spans = traceMap.get(tag);
        if (spans != null) {
            span = spans.get(traceName);
        }
        if (span != null) {
            Object value = span.getValue(valueName);

            if (value instanceof AtomicInteger) {

                // A zero or negative step counts as 1. For example, a counter at 3 with valueToAdd
                // -5 becomes 4.
                if (valueToAdd <= 0) {
                    valueToAdd = 1;
                }
                AtomicInteger counter = (AtomicInteger) value;
                int count = counter.get() + valueToAdd;
                counter.set(count);
                return count;

            } else {
                span.putValue(valueName, new AtomicInteger(1));
                return 1;
            }
        }
        return -1;
    }

    /**
     * Creates the inner map and span on first use of a tag or name, and otherwise restarts the
     * span already stored under this name instead of replacing it. It then records the callback
     * and a timestamp and reports the span in the "Begin" state.
     */
    private void beginSpan(LogTags tag, String traceName, TraceCallback callback) {
        if (!isTagEnabled(tag)) {
            return;
        }

        TraceSpan span = null;
        Map<String, TraceSpan> tmpMap = traceMap.get(tag);
        if (tmpMap == null) {
            tmpMap = new HashMap<String, TraceSpan>();
            span = new TraceSpan(tag, traceName);
            tmpMap.put(traceName, span);
            // The inner map is filled before it is published in traceMap, so other lookups never
            // see an empty map for this tag.
            traceMap.put(tag, tmpMap);
        } else {
            span = tmpMap.get(traceName);
            if (span == null) {
                span = new TraceSpan(tag, traceName);
                tmpMap.put(traceName, span);
            } else {
                span.restart();
            }
        }
        span.name = traceName;
        span.callback = callback;
        // reportSpan measures the total time from the first entry in this list and the interval
        // from the last one.
        span.timestamps.add(System.currentTimeMillis());
        span.state = "Begin";
        reportSpan(span);
    }

    /**
     * A static lookup that does not check whether the tag is enabled. It returns null when the tag
     * has no map, when the name is absent, or when the stored span does not pass matches for the
     * same name.
     */
    private static TraceSpan findSpan(LogTags tag, String traceName) {
        TraceSpan span = null;
        final Map<String, TraceSpan> tmp = traceMap.get(tag);
        if (tmp != null) {
            span = tmp.get(traceName);
        }

        return (span != null && span.matches(traceName)) ? span : null;
    }

    private LogFileWriter getTraceWriter() {
        return this.traceWriter;
    }

    private Object getValue(LogTags tag, String traceName, String valueName) {
        if (!isTagEnabled(tag)) {
            return null;
        }

        Map<String, TraceSpan> spans = traceMap.get(tag);
        TraceSpan span = null;
        if (spans != null) {
            span = spans.get(traceName);
        }

        if (span != null) {
            return span.getValue(valueName);
        }
        return null;
    }

    /**
     * Logs at debug level one line describing a caller frame: where it is, which thread it ran on,
     * the method signature, and the extra arguments.
     */
    private void printCallerStack(LogTags tag, Object... argsEx) {
        if (!isTraceEnabled()) {
            return;
        }
        // A stopped tag still resets callDepth, so a later call for another tag does not inherit
        // this call's extra depth.
        if (stoppedTags.contains(tag)) {
            callDepth.set(0);
            return;
        }
        final Thread currentThread = Thread.currentThread();
        final StackTraceElement[] stes = currentThread.getStackTrace();
        // Picks the frame callDepth + 3 entries from the top of the stack; with callDepth 1 after
        // one traceMethod call, that is index 4. If the stack is shorter, nothing is logged and
        // callDepth is left as it is.
        if (stes != null && stes.length > callDepth.get() + 3) {
            StackTraceElement ste = stes[callDepth.get() + 3];
            callDepth.set(0);
            StringBuilder sb = new StringBuilder();
            Class[] paramClazzs = null;
            String className = ste.getClassName();
            try {
                // Parameter types come from the first declared method with a matching name, so
                // with overloads the list may belong to another overload. If the class cannot be
                // loaded, the exception is printed and the parameter list stays empty.
                Class cls = Class.forName(className);
                for (Method m : cls.getDeclaredMethods()) {
                    if (m.getName().equals(ste.getMethodName())) {
                        paramClazzs = m.getParameterTypes();
                        break;
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // Formats the location the way StackTraceElement does: "(Foo.java:42)", "(Foo.java)"
            // for a negative line, "(Unknown Source)" or "(Unknown Source:42)" without a file
            // name, and "(Native Method)".
            if (!ste.isNativeMethod()) {
                if (ste.getFileName() != null) {
                    int lineNum = ste.getLineNumber();
                    sb.append("(");
                    if (lineNum < 0) {
                        sb.append(ste.getFileName());
                    } else {
                        sb.append(ste.getFileName()).append(":").append(ste.getLineNumber());
                    }
                    sb.append(")");
                } else {
                    if (ste.getLineNumber() < 0) {
                        sb.append("(Unknown Source)");
                    } else {
                        sb.append("(Unknown Source:").append(ste.getLineNumber()).append(")");
                    }
                }
            } else {
                sb.append("(Native Method)");
            }
            // For example, the result could be "(Foo.java:42)==main:1==#run(String,int)" followed
            // by the extra arguments.
            sb.append("==").append(currentThread.getName()).append(":").append(currentThread.getId()).append("==");
            sb.append("#").append(ste.getMethodName()).append("(");
            int i = 0;
            if (paramClazzs != null && paramClazzs.length > 0) {
                for (Class param : paramClazzs) {
                    sb.append(param.getSimpleName());
                    if (i != paramClazzs.length - 1) {
                        sb.append(",");
                    }
                    i++;
                }
            }
            sb.append(")");

            i = 0;
            int size = argsEx.length;
            if (size > 0) {
                StringBuilder argEx = new StringBuilder();
                // Extra arguments are numbered from 1 with no separator, so two arguments a and b
                // give "[1] a[2] b".
                for (Object obj : argsEx) {
                    argEx.append("[").append(++i).append("] ").append(obj);
                }
                sb.append(argEx);
            }
            logFilter.d(tag, sb.toString());
        }
    }

    /**
     * Returns 0 when the tag is disabled, the span was not begun, or the value is not a counter,
     * so 0 cannot be told apart from a real zero count.
     */
    private int getCounter(LogTags tag, String traceName, String valueName) {
        if (!isTagEnabled(tag)) {
            return 0;
        }
        TraceSpan span = null;
        final Map<String, TraceSpan> spans = traceMap.get(tag);
        if (spans != null) {
            span = spans.get(traceName);
        }
        if (span != null) {
            final Object value = span.getValue(valueName);
            if (value instanceof AtomicInteger) {
                return ((AtomicInteger) value).get();
            }
        }

        return 0;
    }

    private boolean isTraceEnabled() {
        return logFilter.isTagLoggable(CommonLogTags.TRACE);
    }

    /**
     * Trace calls need both the global TRACE tag to be loggable and this tag to be absent from
     * stoppedTags.
     */
    private boolean isTagEnabled(LogTags tag) {
        return logFilter.isTagLoggable(CommonLogTags.TRACE) && !stoppedTags.contains(tag);
    }

    /**
     * Returns -1 when the tag is disabled or the span is missing. A first call on a name stores 1,
     * replacing any non-counter value.
     */
    private int incrementCounter(LogTags tag, String traceName, String valueName) {
        if (!isTagEnabled(tag)) {
            return -1;
        }

        TraceSpan span = null;
        final Map<String, TraceSpan> spans = traceMap.get(tag);
        if (spans != null) {
            span = spans.get(traceName);
        }

        if (span != null) {
            final Object value = span.getValue(valueName);
            if (value instanceof AtomicInteger) {

                // A single atomic increment, so concurrent callers each get a distinct result.
                return ((AtomicInteger) value).incrementAndGet();

            } else {
                span.putValue(valueName, new AtomicInteger(1));
                return 1;
            }
        }

        return -1;
    }

    /**
     * Debug 等级的 Log
     *
     * @param logTags       日志标签
     * @param message       日志内容
     * @param throwable     异常信息, 可以为 null
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void d(LogTags logTags, String message, Throwable throwable, LogTags... extraLogTags) {
        printLog(Log.DEBUG, logTags, message, throwable, extraLogTags);
    }

    /**
     * Debug 等级的 Log
     *
     * @param logTags       日志标签
     * @param message       日志内容
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void d(LogTags logTags, String message, LogTags... extraLogTags) {
        this.printLog(Log.DEBUG, logTags, message, extraLogTags);
    }

    /**
     * Debug 等级的 Log
     *
     * @param message       日志内容
     * @param throwable     异常信息, 可以为 null
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void d(String message, Throwable throwable, LogTags... extraLogTags) {
        printLog(Log.DEBUG, null, message, throwable, extraLogTags);
    }

    /**
     * Debug 等级的 Log
     *
     * @param message       日志内容
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void d(String message, LogTags... extraLogTags) {
        this.printLog(Log.DEBUG, null, message, extraLogTags);
    }

    /**
     * Error 等级的 Log
     *
     * @param logTags       日志标签
     * @param message       日志内容
     * @param throwable     异常信息, 可以为 null
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void e(LogTags logTags, String message, Throwable throwable, LogTags... extraLogTags) {
        printLog(Log.ERROR, logTags, message, throwable, extraLogTags);
    }

    /**
     * Error 等级的 Log
     *
     * @param logTags       日志标签
     * @param message       日志内容
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void e(LogTags logTags, String message, LogTags... extraLogTags) {
        printLog(Log.ERROR, logTags, message, extraLogTags);
    }

    /**
     * Error 等级的 Log
     *
     * @param message       日志内容
     * @param throwable     异常信息, 可以为 null
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void e(String message, Throwable throwable, LogTags... extraLogTags) {
        printLog(Log.ERROR, null, message, throwable, extraLogTags);
    }

    /**
     * Error 等级的 Log
     *
     * @param message       日志内容
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void e(String message, LogTags... extraLogTags) {
        printLog(Log.ERROR, null, message, extraLogTags);
    }

    /**
     * 打印 info 等级的日志
     *
     * @param logTags       日志标签
     * @param message       日志文本信息
     * @param throwable     异常信息, 可以为null
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void i(LogTags logTags, String message, Throwable throwable, LogTags... extraLogTags) {
        this.printLog(Log.INFO, logTags, message, throwable, extraLogTags);
    }

    /**
     * 打印 info 等级的日志
     *
     * @param logTags       日志标签
     * @param message       日志文本信息
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void i(LogTags logTags, String message, LogTags... extraLogTags) {
        this.printLog(Log.INFO, logTags, message, extraLogTags);
    }

    /**
     * 打印 info 等级的日志
     *
     * @param message       日志文本信息
     * @param throwable     异常信息, 可以为null
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void i(String message, Throwable throwable, LogTags... extraLogTags) {
        this.printLog(Log.INFO, null, message, throwable, extraLogTags);
    }

    /**
     * 打印 info 等级的日志
     *
     * @param message       日志文本信息
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void i(String message, LogTags... extraLogTags) {
        this.printLog(Log.INFO, null, message, extraLogTags);
    }

    /**
     * 按等级输出日志, 同时写入日志文件并回调
     */
    private void printLog(int level, LogTags logTags, String message, Throwable throwable, LogTags... extraLogTags) {
        // A null tag becomes LogTags.SDK, so the tag-less d, e, i, v and w overloads are filtered
        // and named as SDK.
        if (logTags == null) {
            logTags = LogTags.SDK;
        }
        // Only the level and tag filter applies here: stoppedTags and the TRACE switch do not
        // affect ordinary logging.
        if (!logFilter.isLoggable(level, logTags)) {
            return;
        }
        SimpleLogRecord record = new SimpleLogRecord(level, logTags.name(), message, throwable);
        LogFileWriter.LogRecord logRecord = record.toRecord();
        // The same record object drives the file entry and the callback text, so the callback
        // receives record.format() rather than the raw message. The printer gets the raw parts
        // plus the extra tags.
        this.logWriter.append2(null, logRecord);

        this.logPrinter.print(level, logTags.name(), message, throwable, extraLogTags);
        if (this.logCallback != null) {
            this.logCallback.onLog(record.format());
        }
    }

    /**
     * 按等级输出日志, 不带异常信息
     */
    private void printLog(int level, LogTags logTags, String message, LogTags... extraLogTags) {
        this.printLog(level, logTags, message, null, extraLogTags);
    }

    /**
     * 释放资源
     */
    @Override
    public final void release() {
        // Flushes only the trace writer at the TYPE_ONE level. logWriter is not flushed here, and
        // the shared spans stay in traceMap.
        this.traceWriter.flushLevel(LogFileWriter.LogRecord.LogLevel.TYPE_ONE);
    }

    /**
     * 停止 LogTag 的输出
     *
     * @param logTags 日志标签
     */
    @Override
    public final void stopTag(LogTags logTags) {
        // Takes effect for all instances because the set is static. Afterwards the trace methods
        // for this tag return their disabled defaults, while ordinary log calls with the tag still
        // pass.
        stoppedTags.add(logTags);
    }

    /**
     * 开始 Trace, 通常定义于耗时操作的入口
     *
     * @param logTags 日志标签
     */
    @Override
    public final void traceBegin(LogTags logTags) {
        if (!this.isTagEnabled(logTags)) {
            return;
        }
        // Uses the tag's name as the trace name, which is the name the tag-only forms of traceEnd,
        // traceLog, traceSetValue, traceGetIntValue and traceIncrementAndGet look up.
        this.beginSpan(logTags, logTags.name(), null);
    }

    /**
     * 开始 Trace, 通常定义于耗时操作的入口
     *
     * @param logTags  日志标签
     * @param callback 结果回调, 可以为 null
     */
    @Override
    public final void traceBegin(LogTags logTags, TraceCallback callback) {
        if (!this.isTagEnabled(logTags)) {
            return;
        }
        this.beginSpan(logTags, logTags.name(), callback);
    }

    /**
     * 开始 Trace, 通常定义于耗时操作的入口
     *
     * @param logTags    日志标签
     * @param identifier 日志Tag, 用于本次Trace过程的唯一标记
     */
    @Override
    public final void traceBegin(LogTags logTags, String identifier) {
        if (!this.isTagEnabled(logTags)) {
            return;
        }
        this.beginSpan(logTags, identifier, null);
    }

    /**
     * 开始 Trace, 通常定义于耗时操作的入口
     *
     * @param logTags    日志标签
     * @param identifier 日志Tag, 用于本次Trace过程的唯一标记
     * @param tag        日志 tag, 可以为 null
     */
    @Override
    public final void traceBegin(LogTags logTags, String identifier, String tag) {
        if (!this.isTagEnabled(logTags)) {
            return;
        }
        this.beginSpan(logTags, identifier, null);
    }

    /**
     * 以日志标签名开始 Trace, desc 未使用
     *
     * @param logTags 日志标签
     * @param desc    描述
     */
    @Override
    public final void traceBeginOnMsg(LogTags logTags, String desc) {
        if (!this.isTagEnabled(logTags)) {
            return;
        }
        this.beginSpan(logTags, logTags.name(), null);
    }

    /**
     * 结束一个 Trace
     *
     * @param logTags 日志标签
     * @return 耗时
     */
    @Override
    public final long traceEnd(LogTags logTags) {
        if (!this.isTagEnabled(logTags)) {
            // Returns 0 when the tag is disabled, unlike the -1 that the two-argument form returns
            // when no span is found.
            return 0;
        }
        return traceEnd(logTags, logTags.name());
    }

    /**
     * 结束一个命名的Trace
     *
     * @param logTags    日志标签
     * @param identifier Trace 的名称
     * @return 耗时
     */
    @Override
    public final long traceEnd(LogTags logTags, String identifier) {
        if (!this.isTagEnabled(logTags)) {
            return 0;
        }
        // With no matching span, reportSpan returns -1 and nothing is removed. For example, a span
        // begun at 1000 ms and ended at 1250 ms returns 250 and is dropped, so a later traceEnd
        // with the same name returns -1.
        TraceSpan span = findSpan(logTags, identifier);
        if (span != null) {
            span.state = "End";
        }
        long elapsed = reportSpan(span);
        if (elapsed != -1) {
            // Removes only the span named by identifier, along with its values and counters.
            Map<String, TraceSpan> spans = traceMap.get(logTags);
            if (spans != null) {
                spans.remove(identifier);
            }
        }
        return elapsed;
    }

    /**
     * 获取 int 类型的值
     *
     * @param logTags    日志标签
     * @param identifier 值的标识
     * @return 获取的值
     */
    @Override
    public final int traceGetIntValue(LogTags logTags, String identifier) {
        if (!this.isTagEnabled(logTags)) {
            return 0;
        }
        final String logTag = logTags.name();
        // Reads from the span named after the tag, so it only sees counters on a span begun with a
        // tag-named form such as traceBegin(logTags).
        return getCounter(logTags, logTag, identifier);
    }

    /**
     * 获取Value
     *
     * @param logTags   日志标签
     * @param valueName 值的标识
     */
    @Override
    public final Object traceGetValue(LogTags logTags, String valueName) {
        if (!this.isTagEnabled(logTags)) {
            return null;
        }
        final String traceName = logTags.name();
        return getValue(logTags, traceName, valueName);
    }

    /**
     * 递增一个计数
     *
     * @param logTags    日志标签
     * @param identifier 计数的标识
     */
    @Override
    public final int traceIncrementAndGet(LogTags logTags, String identifier) {
        if (!this.isTagEnabled(logTags)) {
            return -1;
        }
        final String traceName = logTags.name();
        // Returns -1 when the tag is disabled or no span named after the tag exists. A first call
        // stores 1.
        return incrementCounter(logTags, traceName, identifier);
    }

    /**
     * 递增一个计数
     *
     * @param logTags    日志标签
     * @param identifier count标示
     * @param incrementStep 每次增加量
     */
    @Override
    public final int traceIncrementAndGet(LogTags logTags, String identifier, int incrementStep) {
        // The same rules as addToCounter, applied to the span named after the tag. With step 5, a
        // missing counter becomes 1, then 6, then 11. A zero or negative step adds 1.
        final String traceName = logTags.name();
        int result = -1;
        if (this.isTagEnabled(logTags)) {
            TraceSpan span = null;
            final Map<String, TraceSpan> spans = traceMap.get(logTags);
            if (spans != null) {
                span = spans.get(traceName);
            }
            if (span != null) {
                Object value = span.getValue(identifier);
                if (value instanceof AtomicInteger) {
                    if (incrementStep <= 0) {
                        incrementStep = 1;
                    }
                    AtomicInteger tmp = (AtomicInteger) value;
                    // A separate read and write rather than one atomic add.
                    result = tmp.get() + incrementStep;
                    tmp.set(result);
                } else {
                    span.putValue(identifier, new AtomicInteger(1));
                    result = 1;
                }
            }
        }
        return result;
    }

    /**
     * 记录 Trace 日志
     *
     * @param logTags 日志标签
     * @return 耗时
     */
    @Override
    public final long traceLog(LogTags logTags) {
        if (!this.isTagEnabled(logTags)) {
            return 0;
        }
        // Delegates with the tag's name as the description.
        return traceLog(logTags, logTags.name());
    }

    /**
     * 记录 Trace 日志
     *
     * @param logTags    日志标签
     * @param identifier 日志描述
     * @return 耗时
     */
    @Override
    public final long traceLog(LogTags logTags, final String identifier) {
        if (!this.isTagEnabled(logTags)) {
            return 0;
        }
        // The identifier becomes the span's description (its tag field), with an empty value name
        // and a null value passed on.
        return logTraceEvent(logTags, logTags.name(), identifier, "", null);
    }

    /**
     * 记录 Trace 日志
     *
     * @param logTags    日志标签
     * @param identifier 日志描述
     * @param value      日志内容
     * @return 耗时
     */
    @Override
    public final long traceLog(LogTags logTags, String identifier, Object value) {
        if (!this.isTagEnabled(logTags)) {
            return 0;
        }
        // Here the identifier is the value name and the description is empty, so the value appears
        // in the report's val line.
        return logTraceEvent(logTags, logTags.name(), "", identifier, value);
    }

    /**
     * 打印方法调用栈
     *
     * @param identifier 额外参数
     */
    @Override
    public final void traceMethod(LogTags logTags, Object... identifier) {
        if (!this.isTagEnabled(logTags)) {
            return;
        }
        // Raising the depth before the stack walk is what makes printCallerStack look one frame
        // further from the top.
        callDepth.incrementAndGet();
        printCallerStack(logTags, identifier);
    }

    /**
     * 打印方法调用栈
     *
     * @param identifier 额外参数
     */
    @Override
    public final void traceMethod(Object... identifier) {
        // Checks only the global TRACE switch, then logs under TRACE; a stopped TRACE tag is still
        // caught inside printCallerStack.
        if (!this.isTraceEnabled()) {
            return;
        }
        callDepth.incrementAndGet();
        printCallerStack(CommonLogTags.TRACE, identifier);
    }

    /**
     * 设置一个 Value
     *
     * @param logTags    日志标签
     * @param identifier 值的标识
     * @param value      值
     */
    @Override
    public final void traceSetValue(LogTags logTags, String identifier, Object value) {
        if (!this.isTagEnabled(logTags)) {
            return;
        }
        // Stores the value on the span named after the tag; it does nothing if that span was never
        // begun.
        traceSetValue(logTags, logTags.name(), identifier, value);
    }

    /**
     * 设置一个 Value
     *
     * @param logTags      日志标签
     * @param identifier   Trace 的名称
     * @param identifier1 值的标识
     * @param value        值
     */
    @Override
    public final void traceSetValue(LogTags logTags, String identifier, String identifier1, Object value) {
        // Does nothing unless the span exists. Otherwise it stores the value, marks the span
        // "Set", and writes "name:key=>value" plus a newline to traceWriter and the log callback.
        // For example, with getName() giving NET, key size and value 12, the text is
        // "NET:size=>12\n".
        if (!this.isTagEnabled(logTags)) {
            return;
        }
        Map<String, TraceSpan> spans = traceMap.get(logTags);
        TraceSpan span = null;
        if (spans != null) {
            span = spans.get(identifier);
        }

        if (span != null) {
            span.putValue(identifier1, value);
            span.state = "Set";

            // This text goes only to traceWriter and the callback, not to logFilter or the span
            // callback, unlike the text built in reportSpan.
            LogFileWriter.LogRecord logRecord = new LogFileWriter.LogRecord();
            String message = span.getName() + ":" + identifier1 + "=>" + value + "\n";
            logRecord.message = message;
            logRecord.level = LogFileWriter.LogRecord.LogLevel.TYPE_ONE;
            this.traceWriter.append2(null, logRecord);
            if (this.logCallback != null) {
                this.logCallback.onLog(message);
            }
        }
    }

    /**
     * Verbose 等级的 Log
     *
     * @param logTags       日志标签
     * @param message       日志内容
     * @param throwable     异常信息, 可以为 null
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void v(LogTags logTags, String message, Throwable throwable, LogTags... extraLogTags) {
        printLog(Log.VERBOSE, logTags, message, throwable, extraLogTags);
    }

    /**
     * Verbose 等级的 Log
     *
     * @param logTags       日志标签
     * @param message       日志内容
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void v(LogTags logTags, String message, LogTags... extraLogTags) {
        printLog(Log.VERBOSE, logTags, message, extraLogTags);
    }

    /**
     * Verbose 等级的 Log
     *
     * @param message       日志内容
     * @param throwable     异常信息, 可以为 null
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void v(String message, Throwable throwable, LogTags... extraLogTags) {
        printLog(Log.VERBOSE, null, message, throwable, extraLogTags);
    }

    /**
     * Verbose 等级的 Log
     *
     * @param message       日志内容
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void v(String message, LogTags... extraLogTags) {
        printLog(Log.VERBOSE, null, message, extraLogTags);
    }

    /**
     * Warn 等级的 Log
     *
     * @param logTags       日志标签
     * @param message       日志内容
     * @param throwable     异常信息, 可以为 null
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void w(LogTags logTags, String message, Throwable throwable, LogTags... extraLogTags) {
        printLog(Log.WARN, logTags, message, throwable, extraLogTags);
    }

    /**
     * Warn 等级的 Log
     *
     * @param logTags       日志标签
     * @param message       日志内容
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void w(LogTags logTags, String message, LogTags... extraLogTags) {
        printLog(Log.WARN, logTags, message, extraLogTags);
    }

    /**
     * Warn 等级的 Log
     *
     * @param message       日志内容
     * @param throwable     异常信息, 可以为 null
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void w(String message, Throwable throwable, LogTags... extraLogTags) {
        printLog(Log.WARN, null, message, throwable, extraLogTags);
    }

    /**
     * Warn 等级的 Log
     *
     * @param message       日志内容
     * @param extraLogTags 输出日志的额外标签
     */
    @Override
    public final void w(String message, LogTags... extraLogTags) {
        printLog(Log.WARN, null, message, extraLogTags);
    }

    /**
     * 记录一次 Trace 事件并打印日志信息
     */
    private long logTraceEvent(LogTags tag, String traceName, String desc, String valueName, Object value) {
        // The value is stored before the span is updated, so the report below already lists it. A
        // found span is marked "Log", its hit count is raised, its description is set to desc, and
        // a timestamp is appended. If the span is missing, reportSpan returns -1.
        if (!this.isTagEnabled(tag)) {
            return 0;
        }
        traceSetValue(tag, traceName, valueName, value);
        TraceSpan span = findSpan(tag, traceName);
        if (span != null) {
            span.state = "Log";
            span.hitCount.incrementAndGet();
            span.tag = desc;
            span.timestamps.add(System.currentTimeMillis());
        }
        return reportSpan(span);
    }

    /**
     * 打印日志信息
     */
    private long reportSpan(TraceSpan span) {
        // Returns -1 when span is null or has no timestamps; otherwise the milliseconds since the
        // first timestamp. traceEnd relies on -1 to decide whether to drop the ended span.
        if (span != null) {
            // For example, timestamps [1000, 1300] and now 1450 give ut 450 and it 150.
            long now = System.currentTimeMillis();
            long totalTime = -1;
            long intervalTime = -1;
            if (span.timestamps.size() > 0) {
                totalTime = now - span.timestamps.get(0);
                intervalTime = now - span.timestamps.get(span.timestamps.size() - 1);
            }

            {
                // format
                StringBuilder sb = new StringBuilder();
                sb.append(span.getName()).append("\n");

                // Lines for a zero hit count, a non-positive time, or empty values are left out. A
                // span reported right after beginSpan usually shows only its name.
                if (span.hitCount.get() != 0) {
                    sb.append("idx:").append(span.hitCount.get()).append("\n");
                }

                if (totalTime > 0) {
                    sb.append("ut:").append(totalTime).append("ms\n");
                }

                if (intervalTime > 0) {
                    sb.append("it:").append(intervalTime).append("ms\n");
                }

                if (span.values != null && !span.values.isEmpty()) {
                    sb.append("val:").append(span.values).append("\n");
                }
                String message = sb.toString();
                // The same message text goes to four places: logFilter at info level under TRACE,
                // the span's callback, the trace file at TYPE_ONE level, and the shared log
                // callback.
                logFilter.i(CommonLogTags.TRACE, message);
                if (span.callback != null) {
                    span.callback.onTraceInfo(message);
                }

                LogFileWriter.LogRecord logRecord = new LogFileWriter.LogRecord();
                logRecord.message = message;
                logRecord.level = LogFileWriter.LogRecord.LogLevel.TYPE_ONE;
                this.traceWriter.append2(null, logRecord);
                if (this.logCallback != null) {
                    this.logCallback.onLog(message);
                }
            }
            // Can be 0 when begin and report fall in the same millisecond. traceEnd still treats 0
            // as found and removes the span.
            return totalTime;
        }
        return -1;
    }
}
