/*
 * Walking navigator: all of its behaviour comes from the non-motor base, run under the walking
 * travel mode.
 */
package com.tencent.navix.core;

import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.navigator.NavigatorWalk;

public final class WalkNavigator extends NonMotorNavigator implements NavigatorWalk {

    public WalkNavigator() {
        super(NavRouteReqParam.TravelMode.TravelModeWalking);
    }

}
