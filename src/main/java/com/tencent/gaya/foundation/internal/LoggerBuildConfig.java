/*
 * Compile-time constants for the logger module: its package name, a release build type, build
 * identifiers and a DEBUG flag fixed to false.
 */
package com.tencent.gaya.foundation.internal;

/**
 * <b>说明：</b>build config.
 * <p>
 */
public final class LoggerBuildConfig {

    public static final boolean DEBUG = false;

    public static final String LOGGER_PACKAGE = "com.tencent.gaya.foundation.logger";

    public static final String BUILD_TYPE = "release";

    public static final String COMMIT_ID = "1eff80f";

    public static final String VERSION_NAME = "0.5.3";
}
