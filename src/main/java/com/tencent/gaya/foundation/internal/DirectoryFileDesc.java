/*
 * Keeps an in-memory tree of file descriptors for one directory, which can resolve under either a
 * public root or a private root. addDir and createFile turn a name or an absolute path into a
 * child descriptor, cache it in children by absolute path, and pass both roots on so each child
 * can also resolve under either root. getFile or newFileDesc creates the directory on disk and
 * registers eventListener with a RecursiveFileObserver. The observer's create and delete callbacks
 * then add and remove children, and its raw events and overflow checks are forwarded to the owning
 * FileStore. setOverflow walks the tree, collects files that exceed a policy's capacity and hands
 * them to that policy.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Build;

import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DirectoryFileDesc implements FileDesc {
    /**
     * Keys are absolute paths, not plain names, so lookups and removals must use the full path.
     * The map is concurrent because observer callbacks can add and remove entries on
     * FileObserver's thread while other code iterates it.
     */
    private final Map<String, FileDesc> children = new ConcurrentHashMap<>();
    private final FileStore manager;
    private final boolean privateFlag;
    // 目录文件
    private File dirFile;
    private final File publicRoot;
    private final File privateRoot;
    private final String name;
    /**
     * Set by setOverflow; the listener compares it by reference with the FileStore's policy to
     * decide whether to report new or modified files.
     */
    private FileFinder.FileDescOverflowPolicy overflowPolicy;
    private final AtomicBoolean busy = new AtomicBoolean();
    // 目录路径变化（创建、删除等）监听
    private final FileEventListener eventListener = new FileEventListener() {

        // 创建子文件
        @Override
        public void onCreated(String path) {
            // Any path that is not a regular file is treated as a directory, including one that no
            // longer exists.
            File newFile = new File(path);
            if (newFile.isFile()) {
                createFile(newFile.getAbsolutePath());
            } else {
                addDir(newFile.getAbsolutePath());
            }
            if (null != manager && null != overflowPolicy) { // 如果 FileStore 和 overflowPolicy 不相同
                // 则上报 FileStore
                if (overflowPolicy != manager.overflowPolicy) {
                    // FileStore checks this single file against the capacity left and may hand it
                    // to the policy straight away.
                    manager.onFileAdded(overflowPolicy, path);
                }
            }
        }

        // 事件回传
        @Override
        public boolean onEvent(Event event, String path) {
            if (null != manager) {
                // Every raw event reaches the FileStore index first.
                // RecursiveFileObserver.dispatchTo calls onCreated, onDeleted or onModify only
                // when this method returns false.
                manager.onFileEvent(event, path);
            }
            return super.onEvent(event, path);
        }

        // 文件删除
        @Override
        public void onDeleted(String path) {
            super.onDeleted(path);
            // The observer reports absolute paths, the same form used as keys in children, so the
            // matching entry is found.
            children.remove(path);
        }

        // 文件修改
        @Override
        public void onModify(String path) {
            if (null != manager && null != overflowPolicy) {
                if (overflowPolicy != manager.overflowPolicy) {
                    manager.onFileAdded(overflowPolicy, path);
                }
            }
        }
    };
    private DirectoryFileData data;
    private RecursiveFileObserver watcher;

    /**
     * The watcher is built once from toPath(), so it watches the root chosen by isPrivate at
     * construction. It starts only when a listener is registered.
     */
    public DirectoryFileDesc(FileStore manager, File publicRoot, File privateRoot, String name, boolean isPrivate) {
        this.manager = manager;
        this.publicRoot = publicRoot;
        this.privateRoot = privateRoot;
        this.name = name;
        this.privateFlag = isPrivate;
        watcher = new RecursiveFileObserver(toPath());
    }

    /**
     * Without a FileStore, no events or overflow reports are forwarded from this descriptor.
     */
    private DirectoryFileDesc(File publicRoot, File privateRoot, String name) {
        this(null, publicRoot, privateRoot, name, false);
    }

    // 清理文件
    private static long trimOverflow(DirectoryFileDesc dir, long capacity, FileFinder.FileDescOverflowPolicy policy, List<FileData> overflows) {
        List<DirectoryFileDesc> subdirList = new ArrayList<>();

        // 清理指定目录下的所有子文件
        for (FileDesc child : dir.getChildren()) {

            if (!child.isDir()) {
                FileData data = child.getFileData();
                capacity -= data.length();

                // The policy sees the capacity as it was before this file was counted. A negative
                // remainder marks the file whatever the policy says.
                if ((policy != null && policy.hasOverflow(data, capacity + data.length())) || capacity < 0) {
                    // createFile is the only method that puts non-directory children into the map,
                    // and it always stores a FileDescImpl, so this cast holds.
                    FileDescImpl divImp = (FileDescImpl) child;
                    divImp.block();
                    overflows.add(child.getFileData());
                }

            } else {
                subdirList.add((DirectoryFileDesc) child);
            }
        }
        // 递归清理指定目录
        for (DirectoryFileDesc subdir : subdirList) {
            // The recursive call returns the capacity left after the subdirectory, and that return
            // value becomes the current capacity.
            capacity = trimOverflow(subdir, capacity, policy, overflows);
        }

        return capacity;
    }

    // 获取父目录
    private String relativePath(File file) {
        if (file.getAbsolutePath().startsWith(publicPath())) {
            return file.getAbsolutePath().substring(publicPath().length());
        }
        if (file.getAbsolutePath().startsWith(privatePath())) {
            return file.getAbsolutePath().substring(privatePath().length());
        }
        return file.getAbsolutePath();
    }

    // 通过name在 children 子项中获取 FileDesc
    private FileDesc findChild(String name) {
        return children.get(name);
    }

    private RecursiveFileObserver getWatcher() {
        return watcher;
    }

    private String publicPath() {
        // Uses the public root whatever privateFlag says. privatePath does the same for the
        // private root, so both locations can always be built.
        return new File(publicRoot, name).getAbsolutePath();
    }

    private String privatePath() {
        return new File(privateRoot, name).getAbsolutePath();
    }

    // 重制监听、children items
    private void reset() {
        dirFile = null;
        children.clear();
        this.unregisterFileEvent(eventListener);
    }

    // 开启写入操作
    private void beginWrite() {
        // busy is only set around delete().
        this.busy.set(true);
    }

    // 关闭写入
    private void endWrite() {
        this.busy.set(false);
    }

    // 获取当前目录的 数据类
    public final DirectoryFileData getData() {
        if (data == null) {
            data = new DirectoryFileData(this);
        }
        return data;
    }

    // 添加子目录
    public final DirectoryFileDesc addDir(String subdirName) {
        // An empty name, or this directory's own path, returns this descriptor itself.
        if (!TextUtils.isEmpty(subdirName)) {
            // 如果指定子目录和自身路径相同
            if (toPath().equals(subdirName)) {
                return this;
            }

            // 创建 FileDesc 映射
            File d = new File(toPath(), subdirName);
            // A name that already starts with this path is taken as absolute. So addDir("x") and
            // addDir(toPath() + "/x") map to the same key.
            if (subdirName.startsWith(toPath())) { // 如果指定子目录已包含当前路径
                d = new File(subdirName);
            }
            String subdirPath = d.getAbsolutePath();

            // A nested name such as "a/b" becomes a single entry in this map. That entry is named
            // b, its roots are the public and private paths of a, and no entry is made for a.
            FileDesc childDir = children.get(subdirPath);
            if (childDir != null) { // 存在 相同Key文件夹
                if (childDir.isFile()) {
                    throw new RuntimeException("\u6307\u5b9a\u7684\u540d\u79f0" + d.getName()
                            + "\u548c\u6587\u4ef6\u540d\u51b2\u7a81\uff01");
                } else {
                    return (DirectoryFileDesc) childDir;
                }
            } else {
                // 创建 FileDesc
                String relativePath = relativePath(d.getParentFile());
                File dirpath = new File(publicPath(), relativePath);
                File privatePath = new File(privatePath(), relativePath);

                DirectoryFileDesc dirMapped = new DirectoryFileDesc(manager,
                        dirpath, privatePath, d.getName(), privateFlag);
                children.put(subdirPath, dirMapped);

                return dirMapped;
            }

        } else {
            return this;
        }
    }

    @Override
    // 创建文件
    public final FileDesc addFile(String filename) {
        return this.createFile(filename);
    }

    @Override
    // 添加子目录
    public final FileDesc addPath(String subdirName) {
        return addDir(subdirName);
    }

    // 创建文件
    public final FileDescImpl createFile(String filename) {
        // A null or empty name throws; it is never turned into this directory.
        if (TextUtils.isEmpty(filename)) {
            throw new RuntimeException("\u6587\u4ef6\u540d\u4e0d\u80fd\u4e3anull\u6216\u7a7a");
        }
        File d = new File(toPath(), filename);
        if (filename.startsWith(toPath())) { // 是由自身路径构建的子文件路径
            d = new File(filename);
        }
        String subdirPath = d.getAbsolutePath();

        FileDesc child = children.get(subdirPath);

        if (child != null) { // 存在相同文件Key
            // A name already cached as a directory throws, and the message includes the clashing
            // name. The same name cached as a file returns the existing descriptor.
            if (child.isDir()) { // 文件Key 为文件夹，异常文件名
                throw new RuntimeException("\u6307\u5b9a\u7684\u540d\u79f0" + d.getName()
                        + "\u548c\u76ee\u5f55\u540d\u51b2\u7a81\uff01");
            } else {
                return (FileDescImpl) child;
            }
        } else {
            // 创建 FileDesc
            String relativePath = relativePath(d.getParentFile());
            File desc = new File(publicPath(), relativePath);
            File pdesc = new File(privatePath(), relativePath);

            FileDescImpl fd = new FileDescImpl(manager, desc, pdesc, d.getName(), privateFlag);
            // This is the same absolute-path key that was looked up above.
            children.put(d.getAbsolutePath(), fd);

            return fd;
        }
    }

    public final Collection<FileDesc> getChildren() {
        // This is a live view of the concurrent map, so it reflects changes made during iteration.
        return this.children.values();
    }

    @Override
    public final void delete() {
        this.beginWrite();
        FileUtil.delete(getFile());
        this.endWrite();
        // After this, dirFile is unset, so the next getFile() recreates the directory and
        // registers the listener again.
        this.dirFile = null;
        this.children.clear();
        this.unregisterFileEvent(eventListener);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        DirectoryFileDesc that = (DirectoryFileDesc) object;
        // Equality goes through DirectoryFileData.id(), which is toPath(). A public and a private
        // descriptor with the same name are therefore different unless their roots coincide.
        return this.getData().equals(that.getData());
    }

    @Override
    public final File getFile() {
        if (this.dirFile == null) {
            // The flag matches this object's own flag, so newFileDesc works on this object: it
            // sets dirFile, creates the directory and starts watching.
            this.newFileDesc(privateFlag); // 确保 dirFile 非null
        }
        return this.dirFile;
    }

    @Override
    public final FileData getFileData() {
        return this.getData();
    }

    @Override
    public final int hashCode() {
        return this.getData().hashCode();
    }

    @Override
    public final boolean isDir() {
        return true;
    }

    @Override
    public final boolean isFile() {
        return false;
    }

    @Override
    public final boolean isPrivate() {
        return this.privateFlag;
    }

    @Override
    public final FileDesc newFileDesc(boolean privateFlag) { // 创建 FileDesc 文件路径（目录属性）
        DirectoryFileDesc copy = this;
        while (copy.privateFlag != privateFlag) { // private flag区分 Public 和 Private 文件夹
            copy = new DirectoryFileDesc(copy.manager, copy.publicRoot, copy.privateRoot, copy.name, privateFlag);
        }

        File df;
        if (privateFlag) {
            df = new File(copy.privateRoot, copy.name);
        } else {
            df = new File(copy.publicRoot, copy.name);
        }
        copy.dirFile = df;
        FileUtil.createDir(copy.dirFile);
        // Registering the first listener is what starts the RecursiveFileObserver.
        copy.registerFileEvent(copy.eventListener);

        DirectoryFileData copyData = copy.getData();
        // A createdAt of 0 means the time was never set, so both timestamps start at the current
        // time.
        if (copyData.createdAt == 0) {
            copyData.createdAt = copyData.modifiedAt = System.currentTimeMillis();
        }

        return copy;
    }

    @Override
    // 注册目录路径变化（创建、删除等）监听
    public final void registerFileEvent(FileEventListener listener) {
        if (listener != null && this.watcher != null) {
            this.watcher.addListener(listener);
        }
    }

    @Override
    public final void setOverflow(FileFinder.FileDescOverflowPolicy policy) {
        // A null policy only clears the stored policy. Otherwise trimming starts from
        // policy.maxCapacity(), onOverFlow receives the whole list first, and then overflow is
        // called for each entry in the order it was collected.
        this.overflowPolicy = policy;

        if (policy != null) {
            List<FileData> overflows = new ArrayList<>();
            trimOverflow(this, policy.maxCapacity(), policy, overflows);
            policy.onOverFlow(overflows);
            for (FileData datum : overflows) { // 执行 overflow
                policy.overflow(datum);
            }
        }
    }

    @Override
    public final String toPath() {
        // The flag chosen at construction decides which root this descriptor resolves under.
        return new File(privateFlag ? privateRoot : publicRoot, name).getAbsolutePath();
    }

    @Override
    public final String toString() {
        return toPath();
    }

    @Override
    // 移除目录路径变化（创建、删除等）监听
    public final void unregisterFileEvent(FileEventListener listener) {
        if (listener != null && this.watcher != null) {
            this.watcher.removeListener(listener);
        }
    }

    @Override
    public final boolean writeTo(byte[] data, boolean append) {
        // A directory takes no content, so this always reports failure.
        return false;
    }

    // 当前目录数据
    static final class DirectoryFileData implements FileData {
        private final DirectoryFileDesc dir;
        private long createdAt;
        private long modifiedAt;
        private long totalLength;

        public DirectoryFileData(DirectoryFileDesc dir) {
            this.dir = dir;
        }

        @Override
        public final long createTime() {
            // Reading the modification time first can pull createdAt back to an earlier on-disk
            // time.
            lastModifyTime();
            return createdAt;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            DirectoryFileData that = (DirectoryFileData) object;
            return this.id().equals(that.id());
        }

        @Override
        public final int hashCode() {
            return id().hashCode();
        }

        @Override
        public final String id() {
            // The identity is the directory's current path, so equality and hashing follow
            // toPath().
            return dir.toPath();
        }

        @Override
        public final long lastModifyTime() {
            File dirFile = dir.dirFile;
            if (dirFile != null && dirFile.exists()) { // 当前目录文件存在
                // java.nio.file.Files only exists from API 26. On older versions modifiedAt keeps
                // its previous value, which newFileDesc first set to the creation time.
                if (Build.VERSION.SDK_INT >= 26) { // API 26 -> Android 8.0
                    try {
                        modifiedAt = Files.readAttributes(dirFile.toPath(), BasicFileAttributes.class)
                                .lastModifiedTime()
                                .to(TimeUnit.MILLISECONDS);
                    } catch (IOException e) {
                        // 读取失败则放弃读取
                    }
                }
                // 修改时间小于创建时间
                if (modifiedAt != 0 // 已经读取到文件修改时间
                        && modifiedAt < createdAt) { // 修改时间小于创建时间的话，使用修改时间作为创建时间
                    // Example: createdAt 5000 and an on-disk time of 3000 make both timestamps
                    // 3000.
                    createdAt = modifiedAt;
                }
            }
            return modifiedAt;
        }

        @Override
        // 每个文件总合
        public final long length() {
            // Recomputed on every call by summing each child's length. Subdirectories recurse
            // through their own data, so this is a full walk of the tree.
            totalLength = 0;
            for (FileDesc child : dir.getChildren()) {
                totalLength += child.getFileData().length();
            }

            return totalLength;
        }

        @Override
        public final byte[] toBytes() {
            // A directory has no byte content, so null is returned.
            return null;
        }
    }
}
