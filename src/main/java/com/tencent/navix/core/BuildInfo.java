/*
 * Compile-time constants for this library build: debug switch, package name, build type, commit
 * and version strings.
 */
package com.tencent.navix.core;

public final class BuildInfo {

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.tencent.navix.core";
    public static final String BUILD_TYPE = "release";
    public static final String COMMIT_ID = "1a9c821e";
    public static final String VERSION_NAME = "6.11.0" ;
}
