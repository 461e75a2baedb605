package com.tencent.pangu.mapbiz.internal.util;

/**
 * String checks of the map business layer.
 */
public final class MBStringUtil {

    private MBStringUtil() {
    }

    /** Whether s is null, empty or only blanks. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
