package com.tencent.navix.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A route plan: the request (start, end, waypoints, travel mode) and the routes planned for it.
 *
 * @param <T> the route type (NavDriveRoute or NavNonMotorRoute)
 */
public class NavRoutePlan<T> {

    private final NavRouteReqParam.TravelMode travelMode;
    private NavPoi startPoi;
    private NavPoi endPoi;
    private List<NavSearchPoint> wayPoints = new ArrayList<>();
    private List<T> routes = new ArrayList<>();
    private String navSessionId = "";

    public NavRoutePlan(NavRouteReqParam.TravelMode travelMode) {
        this.travelMode = travelMode;
    }

    public NavRouteReqParam.TravelMode getTravelMode() {
        return travelMode;
    }

    public NavPoi getStartPoi() {
        return startPoi;
    }

    public void setStartPoi(NavPoi startPoi) {
        this.startPoi = startPoi;
    }

    public NavPoi getEndPoi() {
        return endPoi;
    }

    public void setEndPoi(NavPoi endPoi) {
        this.endPoi = endPoi;
    }

    public List<NavSearchPoint> getWayPoints() {
        return wayPoints;
    }

    public void setWayPoints(List<NavSearchPoint> wayPoints) {
        this.wayPoints = wayPoints == null ? new ArrayList<>() : wayPoints;
    }

    /** The planned routes, the recommended one first. */
    public List<T> getRoutes() {
        return routes;
    }

    public void setRoutes(List<T> routes) {
        this.routes = routes == null ? new ArrayList<>() : routes;
    }

    /** Same as setRoutes: the engine's result routes. */
    public void setRouteDatas(List<T> routes) {
        setRoutes(routes);
    }

    public String getNavSessionId() {
        return navSessionId;
    }

    public void setNavSessionId(String navSessionId) {
        this.navSessionId = navSessionId == null ? "" : navSessionId;
    }
}
