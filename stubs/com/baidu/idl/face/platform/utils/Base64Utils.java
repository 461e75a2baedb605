// Stand-in for Baidu's face SDK Base64Utils (com.baidu.idl.face.platform.utils; a vendor download,
// no registry serves it): Base64 decoding with android.util.Base64.
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

/** Base64 decoding; flags are android.util.Base64's (2 = NO_WRAP). */
public final class Base64Utils {

    private Base64Utils() { }

    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }
}
