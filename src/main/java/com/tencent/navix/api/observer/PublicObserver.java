package com.tencent.navix.api.observer;

/**
 * Any observer an app can register on a navigator.
 */
public interface PublicObserver {
}
