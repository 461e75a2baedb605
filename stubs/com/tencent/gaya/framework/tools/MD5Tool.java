// Stand-in for the gaya SDK's MD5Tool: lower-case hex MD5 of a string.
package com.tencent.gaya.framework.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 digests as hex strings. */
public final class MD5Tool {
    private MD5Tool() { }

    public static String md5(String text) {
        if (text == null) return "";
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
