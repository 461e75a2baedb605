package com.tencent.gaya.framework.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

    /** Creates the file and its parent directories; true when the file exists afterwards. */
    public static boolean createFile(File file) {
        if (file == null) return false;
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try {
            return file.createNewFile() || file.isFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Creates the directory with its parents; true when it exists afterwards. */
    public static boolean createDir(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** The file's content, or null when it cannot be read. */
    public static byte[] toBytes(File file) {
        try {
            return file != null && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Replaces the file's content. */
    public static boolean write(File file, byte[] bytes) {
        return write(file, bytes, false);
    }

    /** Appends to the file. */
    public static boolean writeContinue(File file, byte[] bytes) {
        return write(file, bytes, true);
    }

    /** Appends the text and a line break. */
    public static boolean writeLine(File file, String line) {
        return write(file, (line + "\n").getBytes(StandardCharsets.UTF_8), true);
    }

    private static boolean write(File file, byte[] bytes, boolean append) {
        if (file == null || bytes == null || !createFile(file)) return false;
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
