package com.tencent.navix.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The drive navigation state together with the routes being navigated (main and backup routes).
 */
public class NavDriveDataInfoEx extends NavDriveDataInfo {

    private List<NavDriveRoute> routeList = new ArrayList<>();

    public List<NavDriveRoute> getRouteList() {
        return routeList;
    }

    public void setRouteList(List<NavDriveRoute> routeList) {
        this.routeList = routeList == null ? new ArrayList<>() : routeList;
    }

    /** The route being followed, or null when it is unknown. */
    public NavDriveRoute getMainRoute() {
        for (NavDriveRoute r : routeList) {
            if (r.getRouteId().equals(mainRouteId)) {
                return r;
            }
        }
        return routeList.isEmpty() ? null : routeList.get(0);
    }
}
