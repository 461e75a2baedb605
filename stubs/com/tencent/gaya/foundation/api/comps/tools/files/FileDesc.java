// Stand-in for the gaya SDK's FileDesc API (implemented in-tree by FileDescImpl and DirectoryFileDesc).
package com.tencent.gaya.foundation.api.comps.tools.files;

import java.io.File;

/** A file or directory of the SDK's storage. */
public interface FileDesc {
    /** Facts about a file's content. */
    interface FileData {
        String id();

        long createTime();

        long lastModifyTime();

        long length();

        byte[] toBytes();
    }

    FileDesc addFile(String child);

    FileDesc addPath(String child);

    void delete();

    File getFile();

    FileData getFileData();

    boolean isDir();

    boolean isFile();

    boolean isPrivate();

    FileDesc newFileDesc(boolean privateFlag);

    void registerFileEvent(FileEventListener listener);

    void unregisterFileEvent(FileEventListener listener);

    void setOverflow(FileFinder.FileDescOverflowPolicy policy);

    String toPath();

    boolean writeTo(byte[] bytes, boolean append);
}
