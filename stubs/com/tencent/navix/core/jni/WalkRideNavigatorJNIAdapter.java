// Stand-in for the navigation SDK's WalkRideNavigatorJNIAdapter (com.tencent.navix.core.jni): the
// walk and ride navigators' adapter of the engine's callbacks (non-motor data and plans).
package com.tencent.navix.core.jni;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.core.NavObserverHub;
import com.tencent.navix.core.common.NavDataConverter;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorRoutePlan;

public class WalkRideNavigatorJNIAdapter extends NavigatorJNIAdapter {

    private final NavRouteReqParam.TravelMode travelMode;

    public WalkRideNavigatorJNIAdapter(NavRouteReqParam.TravelMode travelMode, NavObserverHub hub) {
        super(hub);
        this.travelMode = travelMode;
    }

    /** The non-motor data is read through getNavRouteDataInfo(); no observer event carries it. */
    @Override
    protected void dispatchNavDataInfo(JceStruct info) {
    }

    @Override
    protected Object toRoutePlan(JceStruct plan) {
        return plan instanceof JCNonMotorRoutePlan ? NavDataConverter.toNonMotorRoutePlan((JCNonMotorRoutePlan) plan, travelMode) : null;
    }
}
