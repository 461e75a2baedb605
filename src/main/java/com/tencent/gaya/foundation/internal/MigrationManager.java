/*
 * Moves files from an old location into a destination path on the scheduled job worker, and logs
 * where loose data files should go. MigrateJob runs collectMigrationFiles, which walks the source
 * through collectFilesToMove and hands each file to moveFile. moveFile copies the file under a
 * file lock, writes the copy and then deletes the original; paths that fail are reported to
 * migrationListener. PrepareJob lists the direct children of the internal and external files dirs
 * and passes them to logMigrationSuggestions, which only logs target paths. In the listing and
 * pruning steps, an absolute path containing dirName counts as already in place and is left alone.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.foundation.api.comps.tools.files.MigrationListener;
import com.tencent.gaya.foundation.api.comps.tools.logger.CommonLogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;

public final class MigrationManager {

    static final LogTags logTag = CommonLogTags.FILE_MIGRATION;

    private static final String migrationPrefix = "Migration suggestion, ";

    final int bizId;
    /**
     * A path that contains this name anywhere, even inside a longer segment, is treated as already
     * migrated by collectFiles and collectMigrationFiles.
     */
    final String dirName;
    final Context context;
    final SDKLog log;
    public final SDKJobs jobs;
    private final long lockTimeoutMillis = 500;

    /**
     * Jobs read this field when they finish, not when they are built, so the value assigned last
     * is the one any pending job notifies.
     */
    public MigrationListener migrationListener;

    public MigrationManager(SDKContext sdkContext) {
        jobs = sdkContext.getComponent(SDKJobs.class);
        log = sdkContext.getComponent(SDKLog.class);
        dirName = sdkContext.getOptions().getStringValue(FileFinder.Options.Attribute.DIR_NAME);
        context = sdkContext.getContext();
        bizId = sdkContext.getBizId();
    }

    /**
     * Only direct children are listed, not nested files. getExternalFilesDir returns null when
     * shared storage is unavailable, and collectFiles ignores a null dir, so in that case the list
     * holds only internal entries.
     */
    private List<String> listDataFiles() {
        List<String> list = new ArrayList<>();
        collectFiles(context.getFilesDir(), list);
        collectFiles(context.getExternalFilesDir(null), list);
        return list;
    }

    /**
     * A source directory whose path lacks dirName is pruned first. deleteDirectory removes only
     * empty subdirectories, so a directory that still holds files survives, and those files are
     * then moved below. A single file is moved straight to `to`, which must therefore be a file
     * path.
     */
    private List<String> collectMigrationFiles(String from, String to) {
        List<String> list = new ArrayList<>();
        File srcFileOrDir = new File(from);
        if (srcFileOrDir.exists() && srcFileOrDir.isDirectory()) {
            //删除不包含dirName的目录
            if (!srcFileOrDir.getAbsolutePath().contains(dirName)) {
                deleteDirectory(srcFileOrDir);
            }
        }
        if (!srcFileOrDir.exists()) {
            return list;
        }
        if (srcFileOrDir.isDirectory()) {
            collectFilesToMove(from, srcFileOrDir, to, list);
        } else {
            if (!moveFile(from, to)) {
                list.add(from);
            }
        }
        return list;
    }

    private void scheduleSuggestion() {
        jobs.newJob(new Runnable() {
            @Override
            public void run() {
                List<String> filePaths = listDataFiles();
                logMigrationSuggestions(filePaths);
            }
        }).postTo(jobs.get(JobWorker.Type.Scheduled));
    }

    /**
     * Works depth first: child directories are handled before the parent. Plain files are never
     * removed here, and File.delete fails on a non-empty directory, so the logged result is false
     * whenever a file remains anywhere inside.
     */
    private void deleteDirectory(File file) {
        File[] list = file.listFiles();
        for (File f : list) {
            if (f.exists() && f.isDirectory()) {
                deleteDirectory(f);
            }
        }
        boolean result = file.delete();
        log.i(logTag, "delete dir: " + file.getAbsolutePath() + ", " + result);
    }

    /**
     * Both files and directories qualify, tested by absolute path. With filesDir /x/files and
     * dirName Sdk, /x/files/logs is added and /x/files/Sdk is skipped, and nothing under
     * /x/files/logs is visited.
     */
    private void collectFiles(File dir, List<String> list) {
        if (dir == null) {
            return;
        }
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] list0 = dir.listFiles();
        for (File f : list0) {
            if (!f.exists()) {
                continue;
            }
            // 不包含dirName的文件, 需要迁移
            if (!f.getAbsolutePath().contains(dirName)) {
                list.add(f.getAbsolutePath());
            }
        }
    }

    /**
     * Each file's target is its absolute path with every occurrence of src replaced by dst, so src
     * must match the absolute-path prefix. For example, src /a/old, dst /a/new/Data and file
     * /a/old/x/y.bin give /a/new/Data/x/y.bin. A directory that is already empty when visited is
     * deleted instead, but one that this pass empties stays.
     */
    final void collectFilesToMove(String src, File dir, String dst, List<String> list) {
        File[] list0 = dir.listFiles();
        if (list0 == null || list0.length == 0) {
            boolean delete = dir.delete();
            log.i(logTag, "no sub file, delete src file: " + dir.getAbsolutePath() + ", " + delete);
            return;
        }
        for (File f : list0) {
            if (f.isDirectory()) {
                collectFilesToMove(src, f, dst, list);
            } else {
                String oldPath = f.getAbsolutePath();
                String newPath = oldPath.replace(src, dst);
                if (!moveFile(oldPath, newPath)) {
                    list.add(oldPath);
                }
            }
        }
    }

    private void migrate(final String src, final String dst, MigrationListener listener) {
        migrationListener = listener;
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dst) || !new File(src).exists()) {
            migrationListener.migrationNotify(null, src);
            return;
        }
        jobs.newJob(new Runnable() {
            @Override
            public void run() {
                //文件可能是一个目录
                List<String> result = collectMigrationFiles(src, dst);
                migrationListener.migrationNotify(result, src);
            }
        }).postTo(jobs.get(JobWorker.Type.Scheduled));
    }

    /**
     * Branch order matters because every path contains "files": logs is tried before data, and
     * files catches the rest. With bizId 1 and dirName Sdk, /x/files/logs/a.log becomes
     * /x/files/Sdk/Log/a.log, /x/files/data/b becomes /x/files/Sdk/Data/b, and /x/files/c becomes
     * /x/files/Sdk/Data/c. bizId 2 has no data branch, so /x/files/data/b becomes
     * /x/files/Sdk/Data/data/b. Any other bizId logs an empty destination.
     */
    private void logMigrationSuggestions(List<String> pathList) {
        for (String path : pathList) {
            String dst;
            switch (bizId) {
                case 1:
                    if (path.contains(MigrationPaths.PathsWithData.logsPath)) {
                        dst = path.replace(MigrationPaths.PathsWithData.logsPath, MigrationPaths.PathsWithData.filesPath + File.separatorChar + dirName + MigrationPaths.LOG_PATH);
                    } else if (path.contains(MigrationPaths.PathsWithData.dataPath)) {
                        dst = path.replace(MigrationPaths.PathsWithData.dataPath, MigrationPaths.PathsWithData.filesPath + File.separatorChar + dirName + MigrationPaths.DATA_PATH);
                    } else {
                        dst = path.replace(MigrationPaths.PathsWithData.filesPath, MigrationPaths.PathsWithData.filesPath + File.separatorChar + dirName + MigrationPaths.DATA_PATH);
                    }
                    break;
                case 2:
                    if (path.contains(MigrationPaths.PathsWithoutData.logsPath)) {
                        dst = path.replace(MigrationPaths.PathsWithoutData.logsPath, MigrationPaths.PathsWithoutData.filesPath + File.separatorChar + dirName + MigrationPaths.LOG_PATH);
                    } else {
                        dst = path.replace(MigrationPaths.PathsWithoutData.filesPath, MigrationPaths.PathsWithoutData.filesPath + File.separatorChar + dirName + MigrationPaths.DATA_PATH);
                    }
                    break;
                default:
                    dst = "";
            }
           log.d(logTag, "Migration suggestion, from: " + path + ", to: " + dst);
        }
    }

    /**
     * Moves a file by copying it and then deleting the source. The destination is created first,
     * the whole source is read into memory under an exclusive lock, and FileUtil.write writes the
     * bytes out. Returns false when the source is missing, the destination cannot be created, the
     * lock times out, or the read or write fails.
     */
    final boolean moveFile(String src, String dst) {
        File file = new File(src);
        if (!file.exists()) {
            return false;
        }
        File dstFile = new File(dst);
        if (!FileUtil.createFile(dstFile)) {
            return false;
        }
        long lockStartTime = System.currentTimeMillis();
        RandomAccessFile randomAccessFile = null;
        ByteArrayOutputStream bos = null;
        byte[] bytes = null;
        try {
            // The file is opened read-write because FileChannel.tryLock takes an exclusive lock,
            // which needs a channel that is open for writing.
            randomAccessFile = new RandomAccessFile(file, "rw");
            bos = new ByteArrayOutputStream();
            FileChannel channel = randomAccessFile.getChannel();
            //循环尝试获取文件锁, 超时后放弃
            FileLock lock = null;
            boolean lockTimeout = false;
            // Only an exception from tryLock, such as OverlappingFileLockException when this JVM
            // already holds a lock on the file, leads to another attempt until lockTimeoutMillis
            // passes. Any return value ends the loop, and lock may then be null.
            do {
                try {
                    long now  = System.currentTimeMillis();
                    if ((now - lockStartTime) > lockTimeoutMillis) {
                        lockTimeout = true;
                        break;
                    }
                    lock = channel.tryLock();
                    break;
                } catch (Exception e) {
                    log.e(logTag, "other thread get the lock, current thread: " + Thread.currentThread().getName());
                }
            } while (true);
            if (lockTimeout) {
                log.e(logTag, "get file lock fail, migration failure.");
                return false;
            }
            // The whole source is buffered in memory, 1024 bytes per read, so heap use grows with
            // file size.
            byte[] b = new byte[1024];
            int len;
            while ((len = randomAccessFile.read(b)) != -1) {
                bos.write(b, 0, len);
            }
            bytes = bos.toByteArray();
            if (lock != null) {
                lock.release();
            }
            channel.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        boolean writeResult = false;
        // bytes stays null when opening or reading threw, so the move then counts as failed.
        if (bytes != null) {
            writeResult = FileUtil.write(dstFile, bytes);
        }
        if (writeResult) {
            // The source is deleted only after the write reports success. On failure the source is
            // kept, and the destination created above is removed.
            boolean delete = file.delete();
            log.i(logTag, "migration success, delete src file: " + src + ", " + delete);
        } else if (dstFile.exists()) {
            boolean delete = dstFile.delete();
            log.i(logTag, "migration failure, delete dest file: " + dst + ", " + delete);
        }
        return writeResult;

    }

    /** Moves src to dst and tells the manager's listener which paths could not be moved. */
    static final class MigrateJob implements Runnable {
        private final MigrationManager manager;
        private final String src;
        private final String dst;

        MigrateJob(MigrationManager manager, String src, String dst) {
            this.manager = manager;
            this.src = src;
            this.dst = dst;
        }

        @Override
        public void run() {
            // The list holds only the paths that failed to move, and the listener is looked up on
            // the manager when run executes.
            List<String> result = manager.collectMigrationFiles(src, dst);
            manager.migrationListener.migrationNotify(result, src);
        }
    }

    /** Logs where the biz's existing data files should move. */
    static final class PrepareJob implements Runnable {
        private final MigrationManager manager;

        PrepareJob(MigrationManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            // This job only logs suggestions; it neither moves nor deletes any file.
            manager.logMigrationSuggestions(manager.listDataFiles());
        }
    }
}
