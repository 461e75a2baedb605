/*
 * Wraps Android's FileObserver for one path and fans its raw events out to registered
 * FileEventListeners. Watching starts when the first listener is added and stops when the last one
 * is removed. Each event becomes a full path and a typed Event, is offered to a listener's
 * onEvent, and reaches onCreated, onModify or onDeleted only when onEvent returns false.
 */
package com.tencent.gaya.foundation.internal;

import android.os.FileObserver;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.interfaces.Observers;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;

@SuppressWarnings("deprecation")
public final class FileWatcher extends FileObserver {

    private final String path;
    private boolean watching;
    private final File file;
    final Observers<FileEventListener> listeners = Observers.Companion.newImplement();

    public FileWatcher(String path) {
        super(path);
        this.path = path;
        this.file = new File(path);
        // A directory is only logged; construction proceeds and the path is still watched.
        if(file.exists() && file.isDirectory()) {
            Log.e("FileObserver",
                    "The file["+ path +"] is directory " +
                            "can't be observed by some event.");
        }
    }

    private void notifyListeners(FileEventListener.Event event, final String path) {
        listeners.notifyObservers(
                FileEventListener.class,
                listener -> dispatch(event, path, listener));
    }

    private static void dispatch(FileEventListener.Event ev, String path, FileEventListener l) {
        // Returning true from onEvent consumes the event; a move or a delete of the watched path
        // both count as deletion.
        if(!l.onEvent(ev, path)) {
            switch (ev) {
                case CREATE:
                    l.onCreated(path);
                    break;
                case CLOSE_WRITE:
                    l.onModify(path);
                    break;
                case MOVE_SELF:
                case DELETE_SELF:
                    l.onDeleted(path);
                    break;
                default:
                    break;
            }
        }
    }

    private boolean isWatching() {
        return watching;
    }

    public final void addListener(FileEventListener listener) {
        listeners.register(listener);
        // Only the first registration starts the observer, so later adds do not restart it.
        if(listeners.size() == 1) {
            startWatching();
        }
    }

    public final void removeListener(FileEventListener listener) {
        listeners.unregister(listener);
        if(listeners.isEmpty()) {
            stopWatching();
        }
    }

    @Override
    public final boolean equals(Object o) {
        if(o == null)
            return false;
        if(this == o)
            return true;
        if(o instanceof FileWatcher) {
            // Two watchers compare equal when their path hash codes match.
            return this.hashCode() == o.hashCode();
        }
        return super.equals(o);
    }

    @Override
    public final int hashCode() {
        return path == null? 0 : path.hashCode();
    }

    @Override
    public final void onEvent(int event, String path) {
        // FileObserver reports a child name relative to the watched path, or none for the path
        // itself; example: watching "/a/b" with child "c.log" yields "/a/b/c.log".
        final String fpath = !TextUtils.isEmpty(path) ?
                this.path + File.separator + path :
                this.path;
        // Masking with ALL_EVENTS drops flag bits outside the event set before the code is mapped
        // to an Event.
        final FileEventListener.Event ev = FileEventListener.Event.asEvent(event & FileObserver.ALL_EVENTS);
        notifyListeners(ev, fpath);
    }

    @Override
    public final void startWatching() {
        if(!file.exists()) {
            // A missing path is created as a file first, so watching a path that did not exist
            // leaves an empty file behind.
            FileUtil.createFile(file);
        }
        super.startWatching();
        watching = true;
    }

    @Override
    public final void stopWatching() {
        super.stopWatching();
        watching = false;
    }

}
