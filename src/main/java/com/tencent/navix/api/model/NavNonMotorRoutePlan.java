package com.tencent.navix.api.model;

/**
 * A walk or ride route plan.
 */
public class NavNonMotorRoutePlan extends NavRoutePlan<NavNonMotorRoute> {

    public NavNonMotorRoutePlan(NavRouteReqParam.TravelMode travelMode) {
        super(travelMode);
    }
}
