package com.tencent.navix.internal;

import com.tencent.navix.api.model.NavNonMotorRoutePlan;
import com.tencent.navix.api.observer.BaseNavigatorObserver;

/**
 * An observer of walk and ride navigation events to extend, overriding only what is wanted.
 */
public class NavEventListener implements BaseNavigatorObserver<NavNonMotorRoutePlan> {
}
