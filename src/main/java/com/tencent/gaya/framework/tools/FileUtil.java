package com.tencent.gaya.framework.tools;

import java.io.File;

/**
 * File helpers of the SDK framework.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** Deletes the file, or the directory with everything in it; true when nothing is left. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
