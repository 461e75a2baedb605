package com.tencent.navix.core.common.observers;

/**
 * An observer of the native engine's callbacks (see core.jni.NativeCallback).
 */
public interface JniObserver {
}
