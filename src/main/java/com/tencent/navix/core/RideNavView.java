/*
 * Riding variant of the non-motor navigation view. Its only behaviour beyond the base class is
 * onFollowChanged, which the base listener calls with false after navigation starts. That method
 * gathers every candidate route from the session into a riding route plan and passes it to
 * requestRoutePlan.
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
import com.tencent.navix.api.navigator.NavigatorRide;
import com.tencent.navix.core.view.RideNavContract;

import java.util.ArrayList;
import java.util.List;

public final class RideNavView extends NonMotorNavView<NavigatorRide> implements RideNavContract {

    public RideNavView(Context context) {
        super(context);
        init();
    }

    private void init() {
    }

    /**
     * Returns early when there is no session, route data or route list. Otherwise the start and
     * end come from the main route.
     */
    @Override
    public void onFollowChanged(boolean followed) {
        super.onFollowChanged(followed);
        if (session == null)
            return;

        final NavNonMotorDataInfo navRouteDataInfo = session.getNavRouteDataInfo();
        if (navRouteDataInfo == null)
            return;

        List<NavNonMotorRouteData> dataInfoRouteDataList = navRouteDataInfo.getRouteDataList();
        if (dataInfoRouteDataList == null)
            return;

        NavRoutePlan navAnyRoutePlan = new NavNonMotorRoutePlan(NavRouteReqParam.TravelMode.TravelModeRiding);
        navAnyRoutePlan.setStartPoi(navRouteDataInfo.getMainRouteData().getMonMotorRoute().getStartPoint());
        navAnyRoutePlan.setEndPoi(navRouteDataInfo.getMainRouteData().getMonMotorRoute().getEndPoint());
        // The plan carries no waypoints, and the same route list is given to both setRoutes and
        // setRouteDatas.
        navAnyRoutePlan.setWayPoints(new ArrayList<>());
        List<NavNonMotorRoute> routes = new ArrayList<>();
        // Routes keep the order of the session's route data list.
        for (NavNonMotorRouteData dataInfoRouteData : dataInfoRouteDataList) {
            routes.add(dataInfoRouteData.getMonMotorRoute());
        }
        navAnyRoutePlan.setRoutes(routes);
        navAnyRoutePlan.setRouteDatas(routes);

        this.requestRoutePlan(navAnyRoutePlan);
    }

    public RideNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RideNavView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
