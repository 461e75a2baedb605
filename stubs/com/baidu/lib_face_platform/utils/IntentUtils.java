// Stand-in for IntentUtils of Baidu's face sample module (lib_face_platform; a vendor download, no
// registry serves it): hands the captured face image from the liveness screen to its caller.
package com.baidu.lib_face_platform.utils;

/** Holds the last captured face image as a Base64 string. */
public final class IntentUtils {

    private static final IntentUtils INSTANCE = new IntentUtils();

    private String bitmap;

    public static IntentUtils getInstance() { return INSTANCE; }

    public String getBitmap() { return bitmap; }

    public void setBitmap(String bitmap) { this.bitmap = bitmap; }
}
