package com.tencent.navix.api.navigator;

import com.tencent.navix.internal.NavSession;

/**
 * The riding (bicycle) navigator.
 */
public interface NavigatorRide extends NavSession {
}
