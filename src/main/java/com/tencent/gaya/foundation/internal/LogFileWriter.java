/*
 * Buffers log records in memory and appends them to per-day files in a log subdirectory through
 * background jobs. Only one buffer exists at a time, and it pairs a target file name with its
 * text. append2 adds a timestamped line and hands the buffer off when it reaches 10 KiB. Before
 * that, it hands off any buffer meant for a different file name. flushLevel forces out whatever is
 * buffered, and each write job creates the file with a header when it is absent, then reports the
 * file to LogIndexCache by level.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Pair;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.logger.CommonLogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogFileWriter  {

    /**
     * Resolved once in the constructor; every write job places its file in this directory.
     */
    final File logDir;
    final LogIndexCache listener;

    public static final String LOG_PREFIX = "LOG-";
    public static final String TRACE_PREFIX = CommonLogTags.TRACE.name() + "-";
    private final SDKContext context;
    /**
     * Current buffer, holding the target file name and the text not yet written; null when nothing
     * is buffered.
     */
    private Pair<String, StringBuilder> pending;
    /**
     * Supplies the day part of every file name, so records go to a new file once the date changes.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd",
            Locale.CHINA);

    public LogFileWriter(SDKContext context, String logSubDir, LogIndexCache indexCache){
        this.context = context;
        this.listener = indexCache;
        logDir = context.getComponent(SDKFileFinder.class)
                .getSdkDirLog()
                .addPath(logSubDir)
                .getFile();
    }

    private static String today(){
        return dateFormat.format(new Date());
    }

    /**
     * Example with name "net": TYPE_TWO gives LOG-net- plus today's date as yyyy_MM_dd, and
     * TYPE_ONE uses the TRACE prefix instead. An empty name drops the name and its dash. Any other
     * level gives name- plus the date with no prefix, and a null name there is appended as the
     * text null.
     */
    private static String buildFileName(String name, int level){
        String dateStr = today();
        StringBuilder fileNameBuilder;
        if(level == LogRecord.LogLevel.TYPE_TWO){
            fileNameBuilder = new StringBuilder(LOG_PREFIX);
            fileNameBuilder.append(
                    TextUtils.isEmpty(name) ? "" : name + "-"
            );
        }else if(level == LogRecord.LogLevel.TYPE_ONE){
            fileNameBuilder = new StringBuilder(TRACE_PREFIX);
            fileNameBuilder.append(
                    TextUtils.isEmpty(name) ? "" : name + "-"
            );
        }else{
            fileNameBuilder = new StringBuilder();
            fileNameBuilder.append(name);
            fileNameBuilder.append( "-");
        }
        fileNameBuilder.append(dateStr);
        return fileNameBuilder.toString();
    }


    private void append(LogRecord log){
        append2(null, log);
    }

    /**
     * 写入日志目录，文件名为分类名
     * @param name
     * @param record
     */
    public synchronized void append2(String name, LogRecord record){
        String fileName = buildFileName(name, record.level);
        // A changed file name (another category, level or day) means the old buffer is written to
        // its own file, with a separator, before a new buffer starts.
        if(pending != null && !pending.first.equals(fileName)){
            flushPending(pending.first, record.level);
        }
        if(pending == null){
            pending = new Pair<>(fileName, new StringBuilder());
        }
        StringBuilder sb = pending.second;
        // Each line reads "time : message" and uses the record's creation time, not the write
        // time.
        String dateStr = LogFormats.TIME_FORMAT.format(record.timestamp);
        sb.append(dateStr).append(" : ");
        sb.append(record.message);
        sb.append("\n");
        // At 10 * 1024 = 10240 characters the buffer is posted without a separator and cleared, so
        // the next record starts a fresh buffer.
        if (sb.length() >= 10 * 1024) {
            writeToFile(fileName, sb.toString(), record.level);
            pending = null;
        }
    }

    private synchronized void flushPending(String fileName, int level){
        if(pending == null || pending.second == null || pending.second.length() == 0)
            return;
        StringBuilder sb = pending.second;
        // The separator marks the end of a batch that was flushed before it reached the size
        // limit.
        sb.append("\n ====================================== \n");
        writeToFile(fileName, sb.toString(), level);
        pending = null;
    }


    public synchronized void flushLevel(int level){
        // Writes whatever is buffered to the file the buffer belongs to.
        if(pending != null){
            flushPending(pending.first, level);
        }
    }

    /**
     * The content is an immutable String snapshot, so clearing the buffer after posting does not
     * change what the Scheduled job writes.
     */
    private void writeToFile(final String fileName, final String content, final int level){
        context.getComponent(SDKJobs.class)
                .newJob(createWriteJob(fileName, content, level))
                .postTo(JobWorker.Type.Scheduled);
    }


    private Runnable createWriteJob(final String fileName, final String content, final int level){
        return new Runnable() {
            @Override
            public void run() {
                File logFile = new File(getLogDir(), fileName);
                String toWrite;
                // Only a newly created file gets the header, so later batches appended to it do
                // not repeat it.
                if(!logFile.exists()){
                    FileUtil.createFile(logFile);
                    toWrite = getHeadInfo() + content;
                }else{
                    toWrite = content;
                }
                FileUtil.writeLine(logFile, toWrite);

                // TYPE_TWO files are indexed as log files and TYPE_ONE files as trace files; files
                // for other levels are written but not indexed.
                if(level == LogRecord.LogLevel.TYPE_TWO){
                    listener.addLogFile(logFile);
                }else if(level == LogRecord.LogLevel.TYPE_ONE){
                    listener.addTraceFile(logFile);
                }
            }
        };
    }

    private void notifyListener(int level, File f){
        if(level == LogRecord.LogLevel.TYPE_TWO){
            listener.addLogFile(f);
        }else if(level == LogRecord.LogLevel.TYPE_ONE){
            listener.addTraceFile(f);
        }
    }

    private File getLogDir(){
        return logDir;
    }


    private String getHeadInfo(){
        // A non-empty HEAD_INFO option is used as is. Otherwise the header is built from SDKInfo
        // as key, version name, version code, flavor and build type, separated by commas.
        String options = context.getOptions().getStringValue(Logger.Options.Attribute.HEAD_INFO);
        if(TextUtils.isEmpty(options)){
            SDKInfo info = context.getComponent(SDKInfo.class);
            String versionName = info.getSdkVersion();
            String versionCode = info.getSdkVersionCode();
            String buildFlavor = info.getSdkFlavor();
            String buildType = info.getSdkBuildType();
            String sdkKey = info.getSdkApiKey();
            options = sdkKey + ", " + versionName + ", " + versionCode + ", " + buildFlavor + ", "
                    + buildType;
        }
        return "###########\n" + options + "\n###########\n";
    }

    public static final class LogRecord {

        /**
         * Fixed when the record is created, so the logged time stays the creation time even if the
         * write is delayed.
         */
        final long timestamp = System.currentTimeMillis();
        public String message;
        public int level;

        private String formatTimestamp(){
            return LogFormats.TIME_FORMAT.format(timestamp) + " : ";
        }

        public static final class LogLevel {
            public static final int TYPE_ONE = 1;
            public static final int TYPE_TWO = 2;
        }
    }

}
