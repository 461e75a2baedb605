// Stand-in for the gaya SDK's FileFinder API: its options (implemented in-tree by FileFinderOptions).
package com.tencent.gaya.foundation.api.comps.tools.files;

import com.tencent.gaya.framework.interfaces.IKVOptions;

/** Finds the SDK's directories and files. */
public interface FileFinder {
    /** Decides which files to drop when the storage holds more than its capacity. */
    interface FileDescOverflowPolicy {
        long maxCapacity();

        /** True when the file does not fit in the capacity left. */
        boolean hasOverflow(FileDesc.FileData data, long capacityLeft);

        void overflow(FileDesc.FileData data);

        void onOverFlow(java.util.List<FileDesc.FileData> overflows);
    }

    /** Settings of the file finder. */
    interface Options extends IKVOptions {
        /** Keys of the file finder settings. */
        interface Attribute {
            String AUTO_INDEX_FILES = "files.auto_index";
            String DIR_NAME = "files.dir_name";
            String LOG_DUMP = "files.log_dump";
            String OVERFLOW_POLICY = "files.overflow";
            String USE_PRIVATE_DISK = "files.private_disk";
        }

        Options autoIndex(boolean auto);

        Options directoryName(String name);

        Options logDump(boolean log);

        Options overflow(FileDescOverflowPolicy overflowPolicy);

        Options usePrivateDisk(boolean usePrivateDisk);
    }
}
