package com.tencent.gaya.framework.tools;

/**
 * Text checks of the SDK framework (usable off Android).
 */
public final class TextUtils {

    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
