// Stand-in for the gaya SDK's ZipUtil: packs files into one zip archive.
package com.tencent.gaya.framework.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Zip archives of files. */
public final class ZipUtil {
    private ZipUtil() { }

    /** Writes the files into dir/name.zip; false when one cannot be read or the zip written. */
    public static boolean zipFiles(File[] files, File dir, String name) {
        if (files == null || dir == null || name == null) return false;
        dir.mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(dir, name + ".zip")))) {
            for (File f : files) {
                if (f == null || !f.isFile()) continue;
                out.putNextEntry(new ZipEntry(f.getName()));
                out.write(Files.readAllBytes(f.toPath()));
                out.closeEntry();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
