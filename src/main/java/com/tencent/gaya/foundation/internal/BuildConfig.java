package com.tencent.gaya.foundation.internal;

public final class BuildConfig {
    public static final String VERSION_NAME = "0.5.3";
    public static final boolean DEBUG = false;
    public static final String FUNC_PACKAGE = "com.tencent.gaya.foundation.func";
    public static final String BUILD_TYPE = "release";
    public static final String GIT_COMMIT = "1eff80f";
}
