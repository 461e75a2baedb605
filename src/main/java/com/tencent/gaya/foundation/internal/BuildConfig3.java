/*
 * Compile-time build constants: a debug flag, the package used for protocol classes, and build
 * type, commit and version labels.
 */
package com.tencent.gaya.foundation.internal;

public final class BuildConfig3 {

    public static final boolean DEBUG = false;
    public static final String PROTOCOL_PACKAGE = "com.tencent.gaya.foundation.protocol";

    public static final String BUILD_TYPE = "release";
    public static final String COMMIT_HASH = "1eff80f";
    public static final String VERSION_NAME = "0.5.3";

}
