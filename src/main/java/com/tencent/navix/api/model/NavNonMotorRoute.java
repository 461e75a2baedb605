package com.tencent.navix.api.model;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One planned walk or ride route: its id, shape, ends, length (metres), time (minutes) and the
 * kilometre milestones along it.
 */
public class NavNonMotorRoute {

    private String routeId = "";
    private List<LatLng> routePoints = new ArrayList<>();
    private NavPoi startPoint;
    private NavPoi endPoint;
    private int distance;
    private int time;
    private List<NavNonMotorMilestone> milestones = new ArrayList<>();

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId == null ? "" : routeId;
    }

    public List<LatLng> getRoutePoints() {
        return routePoints;
    }

    public void setRoutePoints(List<LatLng> routePoints) {
        this.routePoints = routePoints;
    }

    public NavPoi getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(NavPoi startPoint) {
        this.startPoint = startPoint;
    }

    public NavPoi getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(NavPoi endPoint) {
        this.endPoint = endPoint;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public List<NavNonMotorMilestone> getMilestones() {
        return milestones;
    }

    public void setMilestones(List<NavNonMotorMilestone> milestones) {
        this.milestones = milestones;
    }
}
