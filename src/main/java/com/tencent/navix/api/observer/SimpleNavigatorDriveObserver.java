package com.tencent.navix.api.observer;

/**
 * A drive observer to extend, overriding only the events wanted.
 */
public class SimpleNavigatorDriveObserver implements NavigatorDriveObserver {
}
