package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Debug-mode index of a FileStore: the length of every file under its public and private roots,
 * kept up to date from file events.
 */
final class FileIndex {
    final int bizId;
    final FileStore store;
    final IndexData indexData = new IndexData();

    FileIndex(int bizId, FileStore store) {
        this.bizId = bizId;
        this.store = store;
    }

    /** Rebuilds the index by walking both roots. */
    final void buildOn() {
        indexData.lengths.clear();
        walk(new File(store.publicDesc.toPath()));
        walk(new File(store.privateDesc.toPath()));
    }

    private void walk(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) walk(child);
        } else if (file.isFile()) {
            indexData.lengths.put(file.getAbsolutePath(), file.length());
        }
    }

    /** Records a created or modified file, drops a deleted or moved-away one. */
    final void handleEvent(FileEventListener.Event event, String path) {
        if (path == null) return;
        File file = new File(path);
        switch (event) {
            case CREATE:
            case CLOSE_WRITE:
            case MODIFY:
            case MOVED_TO:
                if (file.isFile()) indexData.lengths.put(file.getAbsolutePath(), file.length());
                break;
            case DELETE:
            case DELETE_SELF:
            case MOVED_FROM:
            case MOVE_SELF:
                indexData.lengths.remove(file.getAbsolutePath());
                break;
            default:
                break;
        }
    }

    /** The indexed files and their lengths. */
    static final class IndexData {
        final Map<String, Long> lengths = new ConcurrentHashMap<>();

        final long getTotalLength() {
            long total = 0;
            for (Long length : lengths.values()) total += length;
            return total;
        }
    }
}
