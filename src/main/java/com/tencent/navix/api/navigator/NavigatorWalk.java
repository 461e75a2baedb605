package com.tencent.navix.api.navigator;

import com.tencent.navix.internal.NavSession;

/**
 * The walking navigator.
 */
public interface NavigatorWalk extends NavSession {
}
