/*
 * Walking variant of the non-motor navigation view. It adds only onFollowChanged, which the base
 * listener calls with false after navigation starts; the constructors just pass their arguments
 * through.
 */
package com.tencent.navix.core;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.navix.api.model.NavNonMotorDataInfo;
import com.tencent.navix.api.model.NavNonMotorRoute;
import com.tencent.navix.api.model.NavNonMotorRouteData;
import com.tencent.navix.api.model.NavNonMotorRoutePlan;
import com.tencent.navix.api.model.NavRoutePlan;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.navigator.NavigatorWalk;
import com.tencent.navix.core.view.WalkNavContract;

import java.util.ArrayList;
import java.util.List;

public final class WalkNavView extends NonMotorNavView<NavigatorWalk> implements WalkNavContract {

    public WalkNavView(Context context) {
        super(context);
    }

    public WalkNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WalkNavView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a plan from every candidate route and requests it; the travel mode passed to the plan
     * is walking.
     */
    @Override
    public void onFollowChanged(boolean followed) {
        super.onFollowChanged(followed);
        // Nothing is requested while no session is bound, or before the session has route data and
        // a route list.
        if (session == null)
            return;

        final NavNonMotorDataInfo navRouteDataInfo = session.getNavRouteDataInfo();
        if (navRouteDataInfo == null)
            return;

        List<NavNonMotorRouteData> dataInfoRouteDataList = navRouteDataInfo.getRouteDataList();
        if (dataInfoRouteDataList == null)
            return;

        NavRoutePlan navAnyRoutePlan = new NavNonMotorRoutePlan(NavRouteReqParam.TravelMode.TravelModeWalking);
        // The main route data and its route are expected to be present here, since the start and
        // end points come from them.
        navAnyRoutePlan.setStartPoi(navRouteDataInfo.getMainRouteData().getMonMotorRoute().getStartPoint());
        navAnyRoutePlan.setEndPoi(navRouteDataInfo.getMainRouteData().getMonMotorRoute().getEndPoint());
        // No waypoints are set; the plan holds only the start, the end and the routes.
        navAnyRoutePlan.setWayPoints(new ArrayList<>());
        List<NavNonMotorRoute> routes = new ArrayList<>();
        for (NavNonMotorRouteData dataInfoRouteData : dataInfoRouteDataList) {
            routes.add(dataInfoRouteData.getMonMotorRoute());
        }
        // The same list goes to both setRoutes and setRouteDatas, in the session's order.
        navAnyRoutePlan.setRoutes(routes);
        navAnyRoutePlan.setRouteDatas(routes);

        // Runs on every call, so each follow change issues a new request.
        this.requestRoutePlan(navAnyRoutePlan);
    }
}
