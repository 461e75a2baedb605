/*
 * Watches a directory tree with Android FileObserver and passes events on to registered
 * FileEventListeners. FileObserver does not follow subdirectories, so startWatching creates one
 * SubdirObserver per directory, down to one level below the root. Each SubdirObserver feeds its
 * events, with paths made absolute, into this object's onEvent. onEvent turns the mask into an
 * Event, and dispatch calls every listener; a listener's onEvent result decides whether the typed
 * callbacks run. The internal dirListener is registered alongside the first external listener and
 * adds observers for new directories and drops them for deleted ones. Watching starts with the
 * first listener and stops when only dirListener is left.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Build;
import android.os.FileObserver;

import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.interfaces.Observers;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;
import java.util.Objects;
import java.util.Stack;

public final class RecursiveFileObserver extends FileObserver {
    /**
     * SubdirObserver equality is by path, so each watched directory is identified by its path in
     * this set.
     */
    private final Observers<SubdirObserver> subWatchers = Observers.Companion.newImplement();
    private final Observers<FileEventListener> listeners = Observers.Companion.newImplement();
    // 当前观察深度
    private final int depth;
    private final String rootPath;
    private boolean watching;
    private final File rootFile;
    // 当前观察路径监听
    private final FileEventListener dirListener = new FileEventListener() { // 当前观察路径监听

        @Override
        public void onCreated(String path) { // 观察路径更新
            // Only directories get an observer; created files need nothing here.
            File file = new File(path);
            if (file.isDirectory()) {
                SubdirObserver dirWatcher = new SubdirObserver(path); // 观察路径创建
                boolean registered = subWatchers.register(dirWatcher);
                if (registered) { //非重复注册
                    // The new observer is only started when it was newly registered.
                    dirWatcher.startWatching(); // 开始观察新目录

                    if (file.exists()) {
                        File[] files = file.listFiles();
                        if (files != null) {
                            for (File f : files) {
                                // Entries may already be inside the new directory before its
                                // observer started, so a CREATE is replayed for each one. OR-ing
                                // with 0xfffff000 sets high bits that ALL_EVENTS masks off again
                                // in onEvent. A nested directory found this way reaches onCreated
                                // again, so a whole created tree gets watched.
                                dirWatcher
                                        .onEvent(Event.CREATE.getValue() // 状态更新
                                                | 0xfffff000, f.getName());
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onModify(String path) {
        }

        @Override
        public void onDeleted(String path) {
            File f = new File(path);
            // A deleted path no longer exists, so isFile() is false and it is handled as a
            // directory. The temporary observer is equal by path to the registered one, so
            // unregister can find it.
            if (!f.isFile()) {
                SubdirObserver dirObserver = new SubdirObserver(path);
                boolean unregistered = subWatchers.unregister(dirObserver);
                if (unregistered) {
                    dirObserver.stopWatching();
                }
            }
        }

        @Override
        public boolean onEvent(Event event, String name) {
            return super.onEvent(event, name);
        }
    };

    // 判断当前路径是否存在
    private static boolean isWatchable(File file) {
        // A path that does not exist passes; one that exists must be a directory, and "." and ".."
        // are excluded.
        return file != null && (!file.exists() || file.exists() && file.isDirectory())
                && !file.getName().equals(".")
                && !file.getName().equals("..");
    }

    // 观察者广播模式, 事件分发
    private void dispatch(FileEventListener.Event event, String path) {
        listeners.notifyObservers(FileEventListener.class,
                listener -> dispatchTo(event, path, listener));
    }

    // 核心分发
    private static void dispatchTo(FileEventListener.Event event, String path, FileEventListener listener) {
        // A listener whose onEvent returns true consumes the event. Event types not listed below
        // never reach a typed callback.
        if (!listener.onEvent(event, path)) {
            switch (event) {
                case DELETE:
                case DELETE_SELF:
                case MOVE_SELF:
                case MOVED_FROM:
                    listener.onDeleted(path);
                    break;
                case CLOSE_WRITE:
                    listener.onModify(path);
                    break;
                case CREATE:
                case MOVED_TO:
                    listener.onCreated(path);
                    break;
            }
        }
    }

    // 文件及子目录监听
    class SubdirObserver extends FileObserver {
        private final String path;
        SubdirObserver(String path) {
            super(path);
            this.path = path;
        }

        // 以指定事件触发当前观察者的事件处理
        private void emit(FileEventListener.Event event, String targetPath) {
            // The same high-bit OR used in dirListener; the outer onEvent masks it away.
            onEvent(event.getValue() | 0xfffff000, targetPath);
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;
            SubdirObserver that = (SubdirObserver) object;

            return this.path.equals(that.path);
        }

        @Override
        public int hashCode() {
            return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                    Objects.hash(path) :path.hashCode();
        }

        @Override
        public void onEvent(int event, String targetPath) {
            // Example: with path /r/a, "f.txt" becomes /r/a/f.txt, a null or empty name becomes
            // /r/a, and a path already under /r/a is kept as it is.
            boolean startsWithParent = !TextUtils.isEmpty(targetPath) && targetPath.startsWith(path);

            if (TextUtils.isEmpty(targetPath)) {
                targetPath = this.path;
            } else if (!startsWithParent) {
                targetPath = this.path + File.separator + targetPath;
            }

            // The path is now absolute under the root, so the outer prefix test leaves it
            // unchanged.
            RecursiveFileObserver.this.onEvent(event, targetPath);
        }

        @Override
        public void startWatching() {
            super.startWatching();
        }
    }

    // 是否正在观察
    private boolean isWatching() {
        return watching;
    }

    public RecursiveFileObserver(String path) {
        this(path, FileObserver.ALL_EVENTS);
    }

    private RecursiveFileObserver(String path, int mask) {
        super(path, mask);
        this.rootPath = path;
        // Fixed at 1, so the initial scan expands only the root.
        this.depth = 0x1;
        this.rootFile = new File(path);
    }

    // 添加当前路径观察
    public final void addListener(FileEventListener listener) {
        this.listeners.register(listener);

        // On the first listener, dirListener is added as well. That nested call sees a size of 2,
        // so it does not recurse, and watching then starts.
        if (this.listeners.size() == 0x1) {
            this.addListener(dirListener);
            this.startWatching();
        }
    }

    // 移除当前路径监听
    public final void removeListener(FileEventListener listener) {
        this.listeners.unregister(listener);

        // When one listener is left it is taken to be dirListener: it is removed, and the nested
        // call sees a size of 0.
        if (this.listeners.size() == 0x1) {
            this.removeListener(dirListener);
            this.stopWatching();
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) return false;
        if (this == object) return true;
        if (object instanceof RecursiveFileObserver) {
            RecursiveFileObserver watcher = (RecursiveFileObserver) object;
            // Two observers count as equal when their root files have the same hash code.
            return this.hashCode() == watcher.hashCode();
        } else {
            return super.equals(object);
        }
    }

    @Override
    public final int hashCode() {
        return this.rootFile == null ? 0 : this.rootFile.hashCode();
    }

    // 核心事件分发
    @Override
    public final void onEvent(int event, String targetPath) {
        // Paths coming from a SubdirObserver are already absolute, so only bare names or empty
        // paths are rewritten here.
        boolean startsWithParent = !TextUtils.isEmpty(targetPath) && targetPath.startsWith(rootPath);

        if (TextUtils.isEmpty(targetPath)) {
            targetPath = this.rootPath;
        } else if (!startsWithParent) {
            targetPath = this.rootPath + File.separator + targetPath;
        }

        // The mask with ALL_EVENTS drops flag bits above the event bits before the event is
        // converted.
        dispatch(FileEventListener.Event.asEvent(event & ALL_EVENTS), targetPath);
    }

    @Override
    // 文件新建及子目录监听
    public final void startWatching() {
        // If watching has already started, this call does nothing.
        if (this.watching) return;

        if (!this.rootFile.exists()) {
            // The root is created first so that it can be listed and watched.
            FileUtil.createDir(this.rootFile);
        }

        // 根路径需要观察( 当前根路径、需要观察的子路径、观察深度), 如果观察的子路径存在, 向stack中添加, 将子路径中的东西放到stack中.
        Stack<File> needWatch = new Stack<>();
        Stack<Integer> needWatchDepth = new Stack<>();
        needWatch.push(this.rootFile);
        // The root is level 0; its children are pushed at level 1.
        needWatchDepth.push(0);
        // watchDepth is the tree level of each directory, so with depth 1 the root and its direct
        // children are watched. Directories created later are added through dirListener.
        while (!needWatch.empty()) {
            File parent = needWatch.pop();
            int watchDepth = needWatchDepth.pop();

            if (RecursiveFileObserver.isWatchable(parent)) {
                String parentPath = parent.getAbsolutePath();
                SubdirObserver watcher = new SubdirObserver(parentPath);
                this.subWatchers.register(watcher);

                File[] children = parent.listFiles();
                // A directory that cannot be listed still keeps the observer just registered for
                // it.
                if (children == null || watchDepth >= this.depth) {
                    continue;
                }
                for (File child : children) {
                    if (RecursiveFileObserver.isWatchable(child)) {
                        needWatch.push(child);
                        needWatchDepth.push(watchDepth + 1);
                    }
                }
            }
        }

        // The root's own FileObserver is not started here; root events come through the root's
        // SubdirObserver.
        this.subWatchers.notifyObservers(SubdirObserver.class, SubdirObserver::startWatching);
        this.watching = true;
    }

    @Override
    // 停止目录观察
    public final void stopWatching() {
        // The subWatchers set keeps its entries after this call; only the flag is reset, so
        // startWatching can run again.
        super.stopWatching();
        this.subWatchers.notifyObservers(SubdirObserver.class, SubdirObserver::stopWatching);
        this.watching = false;
    }
}
