/*
 * Holds compile-time constants for the build: a debug flag, a network package name, the build
 * type, a commit hash and a version name.
 */
package com.tencent.gaya.foundation.internal;

public final class BuildConfig2 {

    public static final boolean debug = false;

    public static final String networkPackage = "com.tencent.gaya.foundation.network";

    public static final String buildType = "release";

    public static final String commitHash = "1eff80f";

    public static final String versionName = "0.5.3";
}
