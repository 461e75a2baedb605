// Stand-in for the gaya SDK's FileEventListener: file-system events of a watched path.
package com.tencent.gaya.foundation.api.comps.tools.files;

import android.os.FileObserver;

/** Told of changes to a watched file or directory. */
public abstract class FileEventListener {
    /** The FileObserver events, by mask. */
    public enum Event {
        ACCESS(FileObserver.ACCESS), MODIFY(FileObserver.MODIFY), ATTRIB(FileObserver.ATTRIB),
        CLOSE_WRITE(FileObserver.CLOSE_WRITE), CLOSE_NOWRITE(FileObserver.CLOSE_NOWRITE), OPEN(FileObserver.OPEN),
        MOVED_FROM(FileObserver.MOVED_FROM), MOVED_TO(FileObserver.MOVED_TO), CREATE(FileObserver.CREATE),
        DELETE(FileObserver.DELETE), DELETE_SELF(FileObserver.DELETE_SELF), MOVE_SELF(FileObserver.MOVE_SELF), UNKNOWN(0);

        private final int mask;

        Event(int mask) { this.mask = mask; }

        public int getValue() { return mask; }

        public static Event asEvent(int mask) {
            for (Event e : values()) if (e.mask == mask) return e;
            return UNKNOWN;
        }
    }

    /** Returns true when the event is handled here, so the typed callbacks are skipped. */
    public boolean onEvent(Event event, String path) { return false; }

    public void onCreated(String path) { }

    public void onModify(String path) { }

    public void onDeleted(String path) { }
}
