/*
 * Riding navigator: all of its behaviour comes from the non-motor base, run under the riding
 * travel mode.
 */
package com.tencent.navix.core;

import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.navigator.NavigatorRide;

public final class RideNavigator extends NonMotorNavigator implements NavigatorRide {

    public RideNavigator() {
        super(NavRouteReqParam.TravelMode.TravelModeRiding);
    }

}
