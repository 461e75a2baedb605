/*
 * Keeps a JSON index of the SDK's log and trace files, with each file's size and a running total
 * per category, stored in log_index.json under the SDK log directory. The file sits inside the
 * configured cache subdirectory when one is set. The constructor loads the index or creates a
 * fresh one. The add and remove methods change the in-memory brief under the instance lock, mark
 * it dirty and call release, which rewrites the file. The same brief object is handed out by
 * SdkLogComponent.indexFile, so readers see later changes.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogBrief;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.JsonUtils;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;
import java.util.Iterator;

public final class LogIndexCache {
    /**
     * Resolved once in the constructor; every save rewrites this same path.
     */
    private final File indexFile;
    /**
     * Set by each add or remove and cleared only after release writes the index, so release skips
     * the file when nothing changed.
     */
    private volatile boolean dirty = false;
    /**
     * Package-visible so SdkLogComponent can return the live object; it is replaced only while
     * loading.
     */
    LogBrief brief;

    public LogIndexCache(SDKContext context) {
        SDKFileFinder fileFinder = context.getComponent(SDKFileFinder.class);
        String logCacheDirName = context.getOptions().getStringValue(Logger.Options.Attribute.CACHE_DIRNAME);

        String indexFilePath = !TextUtils.isEmpty(logCacheDirName)
                ? logCacheDirName + File.separator + "log_index.json" : "log_index.json";
        this.indexFile = new File(fileFinder.getSdkDirLog().toPath(), indexFilePath);

        // A missing index is created and saved straight away, so the file exists on disk from the
        // first run.
        if (!this.indexFile.exists()) {
            FileUtil.createFile(this.indexFile);
            brief = LogBrief.create();
            saveIndex();
        } else {
            byte[] bytes = FileUtil.toBytes(this.indexFile);
            // An existing but empty index file starts a new index, as a missing one does.
            if (bytes != null && bytes.length > 0) {
                brief = JsonUtils.parseToModel(new String(bytes), LogBrief.class);
                // Content that does not parse into a LogBrief is discarded and a new empty brief
                // is used, so one corrupt file does not block logging.
                if (brief == null) {
                    brief = LogBrief.create();
                }
            } else {
                brief = LogBrief.create();
            }
        }
    }

    private LogBrief getBrief() {
        return brief;
    }

    /**
     * If serialization yields nothing, the write is skipped and the file keeps its previous
     * content.
     */
    private void saveIndex() {
        String data = JsonUtils.modelToJsonString(brief);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        FileUtil.write(this.indexFile, data.getBytes());
    }

    /**
     * Unlike the constructor, an empty or unreadable file leaves the current brief in place
     * instead of resetting it.
     */
    private void reloadIndex() {
        byte[] bytes = FileUtil.toBytes(this.indexFile);
        if (bytes != null && bytes.length > 0) {
            brief = JsonUtils.parseToModel(new String(bytes), LogBrief.class);
            if (brief == null) {
                brief = LogBrief.create();
            }
        }
    }

    public final synchronized void release() {
        if (null == brief) return;
        if (!dirty) return;
        // The file is deleted and recreated before writing, so the saved JSON always goes into a
        // freshly created file.
        if (indexFile.exists()) {
            indexFile.delete();
        }
        FileUtil.createFile(this.indexFile);
        saveIndex();
        dirty = false;
    }

    /**
     * Every entry whose name equals the file's name is dropped. The total is reduced by the file's
     * current length and clamped at zero. For example, a total of 300 with a file now 400 bytes
     * long gives -100, which is stored as 0.
     */
    public final synchronized void removeLogFile(File f) {
        dirty = true;
        LogBrief.LogFileModel model = brief.logFileModel;
        Iterator<LogBrief.Item> it = model.logItems.iterator();
        while (it.hasNext()) {
            LogBrief.Item item = it.next();
            if (item.fileName.equals(f.getName())) {
                model.totalSize -= f.length();
                if (model.totalSize < 0) {
                    model.totalSize = 0;
                }
                it.remove();
            }
        }
        // The index is written to disk at once on every change, not batched.
        release();
    }

    /**
     * Same steps as removeLogFile, applied to the trace entries and their total.
     */
    public final synchronized void removeTraceFile(File f) {
        dirty = true;
        LogBrief.TraceFileModel model = brief.traceFileModel;
        Iterator<LogBrief.Item> it = model.traceItems.iterator();
        while (it.hasNext()) {
            LogBrief.Item item = it.next();
            if (item.fileName.equals(f.getName())) {
                model.totalSize -= f.length();
                if (model.totalSize < 0) {
                    model.totalSize = 0;
                }
                it.remove();
            }
        }
        release();
    }

    /**
     * Any old entry with the same name is replaced, then the total is rebuilt from all entries.
     * For example, entries a=100 and b=200, with b re-added at 250, give a total of 350.
     */
    public final synchronized void addLogFile(File f) {
        dirty = true;
        LogBrief.LogFileModel model = brief.logFileModel;
        LogBrief.Item newItem = new LogBrief.Item();
        newItem.fileName = f.getName();
        newItem.fileSize = f.length();
        Iterator<LogBrief.Item> it = model.logItems.iterator();
        while (it.hasNext()) {
            LogBrief.Item item = it.next();
            if (item.fileName.equals(f.getName())) {
                it.remove();
            }
        }
        model.logItems.add(newItem);
        model.totalSize = 0;
        for (LogBrief.Item it1 : model.logItems) {
            model.totalSize += it1.fileSize;
        }
        release();
    }

    /**
     * Same replace-then-resum steps as addLogFile, applied to the trace entries.
     */
    public final synchronized void addTraceFile(File f) {
        dirty = true;
        LogBrief.TraceFileModel model = brief.traceFileModel;
        LogBrief.Item newItem = new LogBrief.Item();
        newItem.fileName = f.getName();
        newItem.fileSize = f.length();
        Iterator<LogBrief.Item> it = model.traceItems.iterator();
        while (it.hasNext()) {
            LogBrief.Item item = it.next();
            if (item.fileName.equals(f.getName())) {
                it.remove();
            }
        }
        model.traceItems.add(newItem);
        model.totalSize = 0;
        for (LogBrief.Item it1 : model.traceItems) {
            model.totalSize += it1.fileSize;
        }
        release();
    }

}
