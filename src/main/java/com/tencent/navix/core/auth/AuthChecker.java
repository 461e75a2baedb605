package com.tencent.navix.core.auth;

import com.tencent.navix.api.NavigatorConfig;
import com.tencent.navix.api.NavigatorZygote;
import com.tencent.navix.api.plan.RoutePlanRequester;

/**
 * Checks that a route request may be made: 0 when it may, else the reason (1 SDK not initialized,
 * 2 privacy not agreed, 3 no request, 4 start or end missing).
 */
public final class AuthChecker {

    private AuthChecker() {
    }

    public static int check(RoutePlanRequester requester) {
        NavigatorConfig config = NavigatorZygote.with(null).getConfig();
        if (config == null) {
            return 1;
        }
        if (!config.isUserAgreedPrivacy()) {
            return 2;
        }
        if (requester == null) {
            return 3;
        }
        return requester.getStart() == null || requester.getEnd() == null ? 4 : 0;
    }
}
