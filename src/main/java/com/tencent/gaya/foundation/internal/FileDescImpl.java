/*
 * Represents one file under either a public or a private root directory, creating it on disk the
 * first time it is resolved and keeping a FileDataImpl with timestamps and a small in-memory copy
 * of its bytes. A FileWatcher on the file's absolute path feeds events to an internal listener.
 * That listener forwards them to the owning FileStore and, after a create or a close-write, asks
 * the overflow policy to trim the file. Writes go through FileDataImpl and are refused while the
 * blocked flag is set, which delete and setOverflow raise around their work. Equality and hashing
 * follow the absolute path.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Build;

import com.tencent.gaya.foundation.api.comps.tools.files.FileDesc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileEventListener;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.Streams;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FileDescImpl implements FileDesc{

    private final String name;
    /**
     * Both roots are kept so that newFileDesc can rebuild a descriptor for the same name on the
     * other side.
     */
    private final File publicDir, privateDir;
    private final boolean privateFlag;
    /**
     * Null for descriptors made through the private constructors, in which case the listener
     * forwards no events to a store.
     */
    private final FileStore storage;
    // set while the file is being deleted or trimmed, writes are refused meanwhile
    private final AtomicBoolean blocked = new AtomicBoolean();
    /**
     * Dropped by reset after delete and rebuilt lazily by currentData.
     */
    private FileDataImpl fileData;
    /**
     * Null until getFile or newFileDesc resolves it, and cleared again by reset.
     */
    private File file;
    private FileFinder.FileDescOverflowPolicy overflowPolicy;
    private FileWatcher watcher;
    /**
     * Registered on the watcher each time newFileDesc runs for this descriptor;
     * FileWatcher.dispatch calls the typed callbacks below only when onEvent returns false.
     */
    private final FileEventListener fileListener = new FileEventListener() {

        @Override
        public final void onCreated(String path) {
            // After a create, the data goes to the policy only when its hasOverflow check against
            // maxCapacity reports an overflow.
            if(overflowPolicy!= null && overflowPolicy.hasOverflow(
                    currentData(),
                    overflowPolicy.maxCapacity())) {
                overflowPolicy.overflow(currentData());
            }
        }

        @Override
        public final void onDeleted(String path) {
            // Once the file is deleted or moved the listener detaches itself, and the watcher
            // stops when no listeners remain.
            watcher.removeListener(this);
        }

        @Override
        public final boolean onEvent(Event event, String path) {
            // The store sees each event before the default handling decides whether the typed
            // callbacks run.
            if(storage != null) {
                storage.onFileEvent(event, path);
            }
            return super.onEvent(event, path);
        }

        @Override
        public final void onModify(String path) {
            if(overflowPolicy!= null && overflowPolicy.hasOverflow(
                    currentData(),
                    overflowPolicy.maxCapacity())) {
                overflowPolicy.overflow(currentData());
            }
        }

    };

    /**
     * Builds the data holder and a watcher for the toPath location right away; the watcher does
     * not start until a listener is registered.
     */
    public FileDescImpl(FileStore storage, File publicDir, File privateDir, String path, boolean isPrivate) {
        this.storage = storage;
        this.publicDir = publicDir;
        this.privateDir = privateDir;
        this.name = path;
        this.privateFlag = isPrivate;
        fileData = new FileDataImpl(this);
        watcher = new FileWatcher(toPath());
    }


    private FileDescImpl(File publicDir, File privateDir, String path) {
        this(publicDir, privateDir, path, false);
    }

    private FileDescImpl(File publicDir, File privateDir, String path, boolean isPrivate) {
        this(null, publicDir, privateDir, path, isPrivate);
    }

    public final FileDataImpl currentData() {
        // Recreates the data holder after reset, so timestamps and caches start again from zero.
        return fileData == null ? fileData = new FileDataImpl(this) : fileData;
    }

    @Override
    public final FileDesc addFile(String child) {
        return this;
    }

    @Override
    public final FileDesc addPath(String child) {
        return this;
    }

    final void block() {
        blocked.set(true);
    }

    @Override
    public final void delete() {
        // Writes are refused while the file is removed, and reset afterwards makes the next
        // getFile recreate an empty file.
        block();
        FileUtil.delete(getFile());
        unblock();
        reset();
    }

    private void reset() {
        file = null;
        fileData = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FileDescImpl fileDes = (FileDescImpl) o;

        return currentData().equals(fileDes.currentData());
    }

    @Override
    public final File getFile() {
        // Resolution goes through newFileDesc with this descriptor's own flag, which creates the
        // file on disk and registers the listener.
        if(file == null)
            newFileDesc(privateFlag);
        return file;
    }

    @Override
    public final FileData getFileData() {
        return currentData();
    }

    @Override
    public final int hashCode() {
        return currentData().hashCode();
    }

    @Override
    public final boolean isDir() {
        return false;
    }

    @Override
    public final boolean isFile() {
        return true;
    }

    @Override
    public final boolean isPrivate() {
        return privateFlag;
    }

    @Override
    public final FileDesc newFileDesc(boolean privateFlag) {
        FileDescImpl fileDesc = this;
        // When the requested flag differs, one new descriptor is built with that flag and without
        // a FileStore; the loop runs at most once because the new descriptor's flag matches.
        while (fileDesc.privateFlag != privateFlag) {
            fileDesc = new FileDescImpl(publicDir, privateDir, name, privateFlag);
        }
        // Example: name "a.log" with privateFlag true resolves to a.log inside privateDir.
        fileDesc.file = privateFlag ? new File(privateDir, fileDesc.name) : new File(publicDir, fileDesc.name);
        FileDataImpl data;
        FileUtil.createFile(fileDesc.file);
        fileDesc.registerFileEvent(fileDesc.fileListener);
        // birthTime stays zero until the first resolution; later calls keep that first value.
        if((data = fileDesc.currentData()).birthTime == 0) {
            data.birthTime = data.modifyTime = System.currentTimeMillis();
        }
        return fileDesc;
    }

    @Override
    public final void registerFileEvent(FileEventListener fileEventListener) {
        // Null listeners are ignored, and only the first registration starts the watcher.
        if(fileEventListener != null && watcher != null) {
            watcher.listeners.register(fileEventListener);
            if(watcher.listeners.size() == 1) {
                watcher.startWatching();
            }
        }
    }

    private void unblock() {
        blocked.set(false);
    }

    @Override
    public final void setOverflow(FileFinder.FileDescOverflowPolicy overflowPolicy) {
        this.overflowPolicy = overflowPolicy;
        // Passing null just clears the policy without trimming anything.
        if(overflowPolicy == null)
            return;
        long overflowLength = overflowPolicy.maxCapacity();
        FileData data = currentData();
        // Example: maxCapacity 1000 and a 1200-byte file give -200, so the trim runs even when
        // hasOverflow reports false.
        long diffLength = overflowLength - data.length();
        if(overflowPolicy.hasOverflow(data, overflowLength)
                || diffLength < 0) {
            // Writes are refused while the policy is notified and trims the data.
            block();
            overflowPolicy.onOverFlow(Collections.singletonList(data));
            overflowPolicy.overflow(data);
            unblock();
        }
    }

    @Override
    public final String toPath() {
        // Recomputed from the flag on every call; the resolved file field is not consulted.
        return new File(privateFlag ? privateDir : publicDir, name).getAbsolutePath();
    }

    @Override
    public final String toString() {
        return toPath();
    }

    @Override
    public final void unregisterFileEvent(FileEventListener fileEventListener) {
        if(fileEventListener != null && watcher != null) {
            watcher.removeListener(fileEventListener);
        }
    }

    @Override
    public final boolean writeTo(byte[] bytes, boolean append) {
        // Returns false without writing while delete or setOverflow holds the block.
        if(blocked.get())
            return false;
        boolean flag;
        if(append) {
            // Success means a nonzero byte count, so an empty array counts as a failed write.
            flag = currentData().append(bytes) != 0;
        }else {
            flag = currentData().overwrite(bytes) != 0;
        }

        return flag;
    }

    /**
     * Holds per-file metadata: timestamps, the last known length and, for contents up to
     * cacheLimit bytes, a copy that toBytes returns without reading the disk.
     */
    static final class FileDataImpl implements FileData{

        /**
         * 10 KiB, that is 10240 bytes.
         */
        private static final int CACHE_LIMIT = 1024 * 10;
        final FileDescImpl owner;
        final int cacheLimit;
        long modifyTime;
        private long birthTime;
        long cachedLength;
        byte[] cachedBytes;

        public FileDataImpl(FileDescImpl owner) {
            this.owner = owner;
            this.cacheLimit = CACHE_LIMIT;
        }

        private int overwrite(byte[] bytes) {
            int writeLength = 0;
            boolean flag = false;

            // Null input or a failed write leaves the cache and times untouched and returns 0.
            if(bytes != null && FileUtil.write(owner.getFile(), bytes)) {
                writeLength += bytes.length;
                flag = true;
            }

            if(flag) {
                cachedLength = bytes.length;
                // Example: a 4000-byte write is copied into the cache; a 20000-byte write drops
                // the cache.
                if(cachedLength <= cacheLimit) {
                    cachedBytes = Streams.mergeArray(null, bytes);
                }else {
                    cachedBytes = null;
                }
                modifyTime = System.currentTimeMillis();
            }

            return writeLength;
        }

        private int append(byte[] bytes) {
            int writeLength = 0;
            boolean flag = false;

            if(bytes != null && FileUtil.writeContinue(owner.getFile(), bytes)) {
                writeLength += bytes.length;
                flag = true;
            }

            if(flag) {
                // The new length is read from disk rather than summed, so the check below can tell
                // when the cache no longer matches the file.
                cachedLength = owner.getFile().length();
                if(cachedLength <= cacheLimit
                        && (cachedBytes == null ? 0 : cachedBytes.length) + bytes.length == cachedLength) {
                    cachedBytes = Streams.mergeArray(cachedBytes, bytes);
                }else {
                    cachedBytes = null;
                }
                modifyTime = System.currentTimeMillis();
            }

            return writeLength;
        }

        @Override
        public final long createTime() {
            // Reading the modify time first may lower birthTime, so the creation time reported
            // never exceeds the last modification.
            lastModifyTime();
            return birthTime;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            FileDataImpl fileData = (FileDataImpl) o;

            return id().equals(fileData.id());
        }

        @Override
        public final int hashCode() {
            return id().hashCode();
        }

        @Override
        public final String id() {
            return owner.toPath();
        }

        @Override
        public final long lastModifyTime() {
            java.io.File file = new File(owner.toPath());
            if(file.exists()) {
                // Reading attributes through java.nio.file needs API 26; older devices keep the
                // time recorded by the last write.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        modifyTime = Files.readAttributes(file.toPath(), BasicFileAttributes.class)
                                .lastModifiedTime()
                                .to(TimeUnit.MILLISECONDS);
                    }catch (IOException e) {
                        // keeps the cached time if the attributes can't be read
                    }
                }
                if(modifyTime < birthTime) {
                    birthTime = modifyTime;
                }
                return modifyTime;
            }
            // A missing file reports 0 and leaves the cached times as they are.
            return 0;
        }

        @Override
        public final long length() {
            // Re-reads the length from disk on every call; File.length returns 0 for a missing
            // file.
            long fl = owner.getFile().length();
            if(fl != cachedLength) {
                cachedLength = fl;
            }
            return cachedLength;
        }

        @Override
        public final byte[] toBytes() {
            // Without a cache the contents are read from the file on each call.
            if(cachedBytes == null && !owner.isDir()) {
                return FileUtil.toBytes(owner.getFile());
            }
            return  cachedBytes;
        }

    }

}
