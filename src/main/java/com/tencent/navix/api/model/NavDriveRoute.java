package com.tencent.navix.api.model;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One planned drive route: its id, shape, ends, waypoints, length (metres), time (minutes),
 * road segments and the explanations of why it was chosen.
 */
public class NavDriveRoute {

    private String routeId = "";
    private List<LatLng> routePoints = new ArrayList<>();
    private NavPoi startPoint;
    private NavPoi endPoint;
    private List<NavWaypoint> waypoints = new ArrayList<>();
    private int distance;
    private int time;
    private List<NavRouteSegmentItem> segmentItems = new ArrayList<>();
    private List<NavRouteExplain> routeExplains = new ArrayList<>();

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

    public List<NavWaypoint> getWaypoints() {
        return waypoints;
    }

    public void setWaypoints(List<NavWaypoint> waypoints) {
        this.waypoints = waypoints;
    }

    /** Length in metres. */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /** Estimated time in minutes. */
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public List<NavRouteSegmentItem> getSegmentItems() {
        return segmentItems;
    }

    public void setSegmentItems(List<NavRouteSegmentItem> segmentItems) {
        this.segmentItems = segmentItems;
    }

    public List<NavRouteExplain> getRouteExplains() {
        return routeExplains;
    }

    public void setRouteExplains(List<NavRouteExplain> routeExplains) {
        this.routeExplains = routeExplains;
    }
}
