/*
 * Holds two root DirectoryFileDesc trees for one SDK context. Both are built over the same
 * external and internal directories, but the private one resolves to the internal directory and
 * the public one to the external directory. A path is sent to a tree by a prefix test against the
 * private root, and any other path goes to the public tree. setOverflowPolicy schedules a job that
 * rebuilds the optional FileIndex and then trims both trees. The trees call onFileEvent and
 * onFileAdded back as files appear or change. The index is only created in debug mode, so event
 * recording and the used-size figure depend on it.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;
import java.util.List;

// 文件索引表管理
public final class FileStore {
    /**
     * Both trees have an empty name, so their paths are the business directories themselves: the
     * external one for public and the internal one for private.
     */
    final DirectoryFileDesc publicDesc;
    final DirectoryFileDesc privateDesc;
    final File filesDir;
    private final boolean debug;
    private final File externalDir; // 根据传入参数路径自动初始化，否则使用默认路径：/sdcard/Android/data/包名/files/
    private final File bizExternalDir;
    private final File bizFilesDir;
    private final SDKContext context;
    // 文件索引 - 缓存优化
    FileIndex index;
    FileFinder.FileDescOverflowPolicy overflowPolicy;
    /**
     * Copied from the policy's maxCapacity when a policy is set.
     */
    long capacity;

    public FileStore(SDKContext context, String externalPath, String bizId, boolean debug) {
        this.context = context;
        this.filesDir = context.getContext().getFilesDir();
        // An empty path, or one that does not exist, falls back to the app's external files
        // directory.
        if (TextUtils.isEmpty(externalPath) || !FileUtil.exists(externalPath)) { // 是否传入自定义路径有效有效
            this.externalDir = context.getContext().getExternalFilesDir(null);
        } else {
            this.externalDir = new File(externalPath);
        }
        this.debug = debug;
        context.getOptions().isDebug();
        // Example: bizId "map" gives externalDir/map and filesDir/map as the two roots.
        if (!TextUtils.isEmpty(bizId)) { // 根据业务 Key 创建 bizExternalDir && bizFilesDir
            this.bizExternalDir = new File(externalDir, bizId);
            this.bizFilesDir = new File(filesDir, bizId);

        } else {
            this.bizExternalDir = externalDir;
            this.bizFilesDir = filesDir;
        }

        // 指定目录
        this.privateDesc = new DirectoryFileDesc(this, bizExternalDir, bizFilesDir, "", true);
        // 指定目录
        this.publicDesc = new DirectoryFileDesc(this, bizExternalDir, bizFilesDir, "", false);

        // 开启调试模式，创建索引管理项
        if (debug) {
            this.index = new FileIndex(context.getBizId(), this);
        }
    }

    public FileStore(SDKContext context, String bizId, boolean debug) {
        this(context, null, bizId, debug);
    }

    // 逐个交由策略处理溢出文件
    private static void overflowAll(FileFinder.FileDescOverflowPolicy policy, List<FileDesc.FileData> overflows) {
        // A null list is ignored; otherwise each entry goes to the policy in list order.
        if (overflows == null) return;

        for (int i = 0; i < overflows.size(); i++) {
            policy.overflow(overflows.get(i));
        }
    }

    // 获取文件清理策略
    private FileFinder.FileDescOverflowPolicy getOverflowPolicy() {
        return this.overflowPolicy;
    }

    // 构建索引表、按策略清理文件
    private void applyOverflow(FileFinder.FileDescOverflowPolicy policy) {
        // 构建索引表
        if (this.index != null) {
            // The index is rebuilt before trimming, so totals reported later reflect the current
            // files.
            this.index.buildOn();
        }
        // 按策略清理文件
        this.publicDesc.setOverflow(policy);
        this.privateDesc.setOverflow(policy);
    }

    private File getExternalDir() {
        return externalDir;
    }

    private File getFilesDir2() {
        return filesDir;
    }

    // 根据文件路径，检查是否是 public 路径
    private boolean isPublicPath(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith(this.publicDesc.toPath());
    }

    // 创建文件索引项
    private FileDescImpl findFileEntry(String path) {
        DirectoryFileDesc rootDesc ;
        // Any path that is not under the private root is resolved in the public tree, including
        // paths outside both roots.
        if (this.isPrivatePath(path)) { // 是否是 private 文件
            rootDesc = this.privateDesc;
        } else {
            rootDesc = this.publicDesc;
        }
        return rootDesc.createFile(path);
    }

    private DirectoryFileDesc getPublicDesc() {
        return this.publicDesc;
    }

    private DirectoryFileDesc getPrivateDesc() {
        return this.privateDesc;
    }

    // 文件索引表数据大小
    private long getTotalLength() {
        // Without an index, which is only created in debug mode, the total is 0.
        if (this.index != null) {
            return this.index.indexData.getTotalLength();
        } else {
            return 0;
        }
    }

    private long getCapacity() {
        return this.capacity;
    }

    private boolean isDebug2() {
        return this.debug;
    }

    // 将事件信息交由文件索引管理器
    public final void onFileEvent(FileEventListener.Event event, String path) {
        if (index != null) {
            index.handleEvent(event, path);
        }
    }

    // 设置文件清理策略
    public final void setOverflowPolicy(FileFinder.FileDescOverflowPolicy policy) {
        // A null policy is ignored and the previous policy is kept.
        if (null == policy) return;
        this.overflowPolicy = policy;
        this.capacity = policy.maxCapacity(); // 可存储的最大容量

        SDKJobs jobScheduler = this.context.getComponent(SDKJobs.class);
        Streams.Callback<List<FileDesc.FileData>> overflowCallback = overflows -> overflowAll(policy, overflows);
        // Trimming runs on a scheduled worker, so this method returns before any file has been
        // checked.
        jobScheduler.newJob(() -> { // 申请线程
            this.applyOverflow(policy);
        }).postTo(JobWorker.Type.Scheduled);
    }

    // 上报 overflowAdd
    public final void onFileAdded(FileFinder.FileDescOverflowPolicy policy, String filePath) {
        if (null == policy) return;

        File file = new File(filePath);
        // Only existing regular files are checked; directories and missing paths are skipped.
        if (file.isFile()) {
            String parent = file.getParent();
            // The parent path is full and absolute, so addDir takes it as it is. The file is then
            // registered in that directory's children before its data is read.
            FileDescImpl.FileDataImpl data = this.getOrCreateDir(parent).createFile(file.getName()).currentData();

            // Example: max 100 and an index total of 130 give -30, which is passed as 0. Without
            // an index, the whole capacity counts as free.
            long total = this.index != null ? this.index.indexData.getTotalLength() : 0;
            long left = policy.maxCapacity() - total;
            if (policy.hasOverflow(data, left >= 0 ? left : 0)) {
                policy.overflow(data);
            }
        }
    }

    // 上报 overflowAdd
    public final void onFileChanged(String path) {
        // Uses the store-wide policy; when none has been set, onFileAdded returns at once.
        this.onFileAdded(this.overflowPolicy, path);
    }

    // 日志输出状态
    public final boolean isLogDump() {
        return context.getOptions().getBoolValue(FileFinder.Options.Attribute.LOG_DUMP);
    }

    // 判断文件地址属性：true -> private
    final boolean isPrivatePath(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith(this.privateDesc.toPath());
    }

    // 获取相关路径索引项
    final DirectoryFileDesc getOrCreateDir(String path) {
        DirectoryFileDesc rootDesc;
        if (this.isPrivatePath(path)) { // private
            rootDesc = this.privateDesc;
        } else {
            rootDesc = this.publicDesc;
        }

        // The path starts with the chosen root's path, so addDir treats it as absolute rather than
        // relative.
        return rootDesc.addDir(path);
    }
}
