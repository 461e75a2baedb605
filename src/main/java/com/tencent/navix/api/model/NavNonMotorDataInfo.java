package com.tencent.navix.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of a walk or ride navigation: the progress on each route, main one first.
 */
public class NavNonMotorDataInfo extends NavRouteDataInfo {

    private List<NavNonMotorRouteData> routeDataList = new ArrayList<>();

    public NavNonMotorRouteData getMainRouteData() {
        for (NavNonMotorRouteData d : routeDataList) {
            if (d.getMonMotorRoute() != null && d.getMonMotorRoute().getRouteId().equals(mainRouteId)) {
                return d;
            }
        }
        return routeDataList.isEmpty() ? null : routeDataList.get(0);
    }

    public List<NavNonMotorRouteData> getRouteDataList() {
        return routeDataList;
    }

    public void setRouteDataList(List<NavNonMotorRouteData> routeDataList) {
        this.routeDataList = routeDataList == null ? new ArrayList<>() : routeDataList;
    }
}
