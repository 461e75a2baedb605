/*
 * Implements SDKLog by forwarding every d, e, i, v and w call to an SDKLogger built in onCreated.
 * onCreated also wires up a log index cache, a file writer and a trace manager, which share that
 * index and the console printer. onCreated must run before any other method, since every delegate
 * field is assigned there. When caching is enabled, a sink copies messages with configured tags
 * into log files. packReportLog gathers log and trace files within a time range, zips them and can
 * delete them while keeping the index in step. onDestroyed flushes pending records and saves the
 * index.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogBrief;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.foundation.api.comps.tools.logger.Trace;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatefullComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.TextUtils;
import com.tencent.gaya.framework.tools.ZipUtil;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 1. 日志功能包含debug信息显示以及过程文件写入。
 * 2. 控制台模式
 * 3. debug模式
 * 4. 捕获日志
 */
@SDKCompRefer(interfaceCls = SDKLog.class, optionsClasses = LoggerOptions.class)
public class SdkLogComponent extends StatefullComponent implements SDKLog {

    /**
     * Receives all level calls; it holds the options, printer, callback and any extra sinks.
     */
    private SDKLogger delegateLogger;

    private LogFileWriter fileStore;

    /**
     * Shared with fileStore and traceManager, so all of them update one index of log and trace
     * files.
     */
    private LogIndexCache indexCache;

    private TraceManager traceManager;

    private SDKContext context;

    private SDKContext getSdkContext() {
        return context;
    }

    @Override
    public void d(LogTags tags, String msg, Throwable t, LogTags... extraTags) {
        delegateLogger.d(tags, msg, t, extraTags);
    }

    @Override
    public void d(LogTags tags, String msg, LogTags... extraTags) {
        delegateLogger.d(tags, msg, extraTags);
    }

    @Override
    public void d(String msg, Throwable t, LogTags... extraTags) {
        delegateLogger.d(msg, t, extraTags);
    }

    @Override
    public void d(String msg, LogTags... extraTags) {
        delegateLogger.d(msg, extraTags);
    }

    @Override
    public void e(LogTags tags, String msg, Throwable t, LogTags... extraTags) {
        delegateLogger.e(tags, msg, t, extraTags);
    }

    @Override
    public void e(LogTags tags, String msg, LogTags... extraTags) {
        delegateLogger.e(tags, msg, extraTags);
    }

    @Override
    public void e(String msg, Throwable t, LogTags... extraTags) {
        delegateLogger.e(msg, t);
    }

    @Override
    public void e(String msg, LogTags... extraTags) {
        delegateLogger.e(msg, extraTags);
    }

    @Override
    public void i(LogTags tags, String msg, Throwable t, LogTags... extraTags) {
        delegateLogger.i(tags, msg, t, extraTags);
    }

    @Override
    public void i(LogTags tags, String msg, LogTags... extraTags) {
        delegateLogger.i(tags, msg, extraTags);
    }

    @Override
    public void i(String msg, Throwable t, LogTags... extraTags) {
        delegateLogger.i(msg, t, extraTags);
    }

    @Override
    public void i(String msg, LogTags... extraTags) {
        delegateLogger.i(msg, extraTags);
    }

    @Override
    public void v(LogTags tags, String msg, Throwable t, LogTags... extraTags) {
        delegateLogger.v(tags, msg, t, extraTags);
    }

    @Override
    public void v(LogTags tags, String msg, LogTags... extraTags) {
        delegateLogger.v(tags, msg, extraTags);
    }

    @Override
    public void v(String msg, Throwable t, LogTags... extraTags) {
        delegateLogger.v(msg, t, extraTags);
    }

    @Override
    public void v(String msg, LogTags... extraTags) {
        delegateLogger.v(msg);
    }

    @Override
    public void w(LogTags tags, String msg, Throwable t, LogTags... extraTags) {
        delegateLogger.w(tags, msg, t, extraTags);
    }

    @Override
    public void w(LogTags tags, String msg, LogTags... extraTags) {
        delegateLogger.w(tags, msg, extraTags);
    }

    @Override
    public void w(String msg, Throwable t, LogTags... extraTags) {
        delegateLogger.w(msg, t, extraTags);
    }

    @Override
    public void w(String msg, LogTags... extraTags) {
        delegateLogger.w(msg, extraTags);
    }

    @Override
    public LogBrief indexFile() {
        return indexCache.brief;
    }

    @Override
    public void onCreated(SDKContext context) {
        super.onCreated(context);
        this.context = context;

        BizOptions options = context.getOptions();

        boolean enabled = options.getBoolValue(Logger.Options.Attribute.ENABLE),
                consoleEnabled = options.getBoolValue(Logger.Options.Attribute.CONSOLE_ENABLE),
                cacheEnabled = options.getBoolValue(Logger.Options.Attribute.CACHE_ENABLE);

        // Debug mode turns logging on whatever the ENABLE option says.
        enabled = enabled || options.isDebug();

        // Console output is on if either logging or the console option is enabled.
        LogPrinter printer = new LogPrinter(enabled | consoleEnabled);


        Logger.Options.LogCallback logCallback = options.getValue(Logger.Options.Attribute.LOG_CALLBACK,
                Logger.Options.LogCallback.class);

        delegateLogger = new SDKLogger(options, printer, logCallback);

        String cacheDir = options.getStringValue(Logger.Options.Attribute.CACHE_DIRNAME);
        // Created before the writer and the trace manager, because both constructors take it.
        indexCache = new LogIndexCache(context);
        fileStore = new LogFileWriter(context, cacheDir, indexCache);
        traceManager = new TraceManager(context, fileStore, delegateLogger, printer, cacheDir, indexCache, logCallback);


        // The tag sink is installed only when caching is on and at least one cache tag is
        // configured.
        if (cacheEnabled) {
            String[] tagArr = options.getValue(Logger.Options.Attribute.CACHE_TAGS, String[].class);
            if (tagArr != null && tagArr.length > 0) {
                final List<String> cacheTags = Arrays.asList(tagArr);

                LogSink sink = new LogSink() {
                    @Override
                    public final void write(int level, String tag, String message, Throwable throwable) {
                        // Tags must match a configured entry exactly, because List.contains uses
                        // equals.
                        if (cacheTags.contains(tag)) {
                            SimpleLogRecord record = new SimpleLogRecord(level, tag, message, throwable);
                            fileStore.append2(null, record.toRecord());
                        }
                    }
                };
                // The sink list is created lazily here; the add is done while holding the logger's
                // lock.
                if (delegateLogger.sinks == null) {
                    delegateLogger.sinks = new ArrayList<>();
                }
                synchronized (delegateLogger) {
                    delegateLogger.sinks.add(sink);
                }
            }
        }
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();

        // Flushes the TYPE_TWO level, which is the level SimpleLogRecord gives to sink and
        // recordToFile records. The index is released last so it also saves any changes made by
        // the trace manager's release.
        fileStore.flushLevel(LogFileWriter.LogRecord.LogLevel.TYPE_TWO);
        traceManager.release();
        indexCache.release();
        if (delegateLogger.sinks != null) {
            delegateLogger.sinks.clear();
        }
    }

    /**
     * Returns null for an empty list, for a failed zip, or when the expected archive is missing.
     * For example, zipName "report" is looked up as zipDir/report.zip.
     */
    private static File zipLogFiles(List<File> logFiles, File zipDir, String zipName) {
        if (logFiles.isEmpty()) {
            return null;
        }
        int count = logFiles.size();
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            files[i] = logFiles.get(i);
        }
        if (!ZipUtil.zipFiles(files, zipDir, zipName)) {
            return null;
        }

        File zipped = new File(zipDir, zipName + ".zip");
        return zipped.exists() ? zipped : null;
    }

    /**
     * Appends matches to results; a null, non-directory or empty dir adds nothing.
     */
    private static void collectLogFiles(File dir, List<File> results, String prefix,
                                        long startTs, long endTs) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] logFiles = dir.listFiles();
        if (logFiles == null || logFiles.length <= 0) {
            return;
        }
        for (File file : logFiles) {
            if (file.exists()) {
                String fileName = file.getName();
                if (matchesLogFile(prefix, startTs, endTs, fileName)) {
                    results.add(file);
                }
            }
        }
    }

    /**
     * The name must contain the prefix. The text after the first prefix.length() characters is
     * parsed with the writer's date format and matches if it falls within startTs to endTs, both
     * ends included. A name that does not parse prints a stack trace and is rejected.
     */
    private static boolean matchesLogFile(String prefix, long startTs, long endTs, String fileName) {
        if (!fileName.contains(prefix)) {
            return false;
        }
        String logTime = fileName.substring(prefix.length());
        if (TextUtils.isEmpty(logTime)) {
            return false;
        }
        try {
            long date = LogFileWriter.dateFormat.parse(logTime).getTime();
            if (date >= startTs && date <= endTs) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public File packReportLog(boolean autoClean, long startTs, long endTs, String zipName) {
        List<File> logfiles = new ArrayList<>();
        if (fileStore != null && fileStore.logDir != null) {
            // Regular log files are matched by the "LOG-" prefix and trace files by the writer's
            // TRACE_PREFIX, and both go into one archive.
            collectLogFiles(fileStore.logDir, logfiles, "LOG-", startTs, endTs);
        }
        if (traceManager != null
                && traceManager.traceWriter != null
                && traceManager.traceWriter.logDir != null) {
            collectLogFiles(traceManager.traceWriter.logDir, logfiles, LogFileWriter.TRACE_PREFIX,
                    startTs, endTs);
        }
        SDKFileFinder fileFinder = getSdkContext().getComponent(SDKFileFinder.class);
        File rootDir = fileFinder.getSdkDirLog().getFile();
        // Without the SDK log root nothing is zipped or deleted, even if files were collected.
        if (rootDir == null || !rootDir.exists()) {
            return null;
        }
        File zipDir = rootDir;
        File zipped = zipLogFiles(logfiles, zipDir, zipName);

        // Cleanup runs only when an archive was produced, so logs are never deleted unarchived.
        if (autoClean && zipped != null) {
            for (File f : logfiles) {
                if (f != null && f.exists()) {
                    String fName = f.getName();
                    // The trace prefix is checked first, so a name containing both prefixes is
                    // removed from the trace index.
                    if (fName.contains(LogFileWriter.TRACE_PREFIX)) {
                        indexCache.removeTraceFile(f);
                    } else if (fName.contains("LOG-")) {
                        indexCache.removeLogFile(f);
                    }
                    f.delete();
                }
            }
        }
        return zipped;
    }

    @Override
    public void recordToFile(int level, String tag, String record, String fileName) {
        SimpleLogRecord record1 = new SimpleLogRecord(level, tag, record, null) {
            @Override
            public final String format() {
                return record;
            }
        };
        this.fileStore.append2(fileName, record1.toRecord());
    }

    @Override
    public Trace trace() {
        return traceManager;
    }

    @Override
    public void updateLogOption(Logger.Options options) {
        getSdkContext().getOptions().data().copyFrom(options.data());
    }
}
