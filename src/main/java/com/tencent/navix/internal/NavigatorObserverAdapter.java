package com.tencent.navix.internal;

import com.tencent.navix.api.observer.BaseNavigatorObserver;

/**
 * An observer of the events every travel mode has, for the SDK's own bookkeeping; extend and
 * override what is wanted.
 */
public class NavigatorObserverAdapter implements BaseNavigatorObserver<Object> {
}
