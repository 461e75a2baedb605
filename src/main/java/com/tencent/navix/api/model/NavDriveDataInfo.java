package com.tencent.navix.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of a drive navigation: the progress on each route (main one first), highway exit or
 * entrance ahead, service areas and toll stations ahead, and the junction view.
 */
public class NavDriveDataInfo extends NavRouteDataInfo {

    private List<NavDriveRouteData> routeDataList = new ArrayList<>();
    private String highwayExitName = "";
    private String highwayEntranceName = "";
    private List<NavHighwayFacility> highwayFacilities = new ArrayList<>();
    private NavEnlargedMapInfo navEnlargedMapInfo;
    private int passedDistance;

    /** The progress on the main route, or null before the first update. */
    public NavDriveRouteData getMainRouteData() {
        for (NavDriveRouteData d : routeDataList) {
            if (d.getRouteId().equals(mainRouteId)) {
                return d;
            }
        }
        return routeDataList.isEmpty() ? null : routeDataList.get(0);
    }

    public List<NavDriveRouteData> getRouteDataList() {
        return routeDataList;
    }

    public void setRouteDataList(List<NavDriveRouteData> routeDataList) {
        this.routeDataList = routeDataList == null ? new ArrayList<>() : routeDataList;
    }

    public String getHighwayExitName() {
        return highwayExitName;
    }

    public void setHighwayExitName(String highwayExitName) {
        this.highwayExitName = highwayExitName;
    }

    public String getHighwayEntranceName() {
        return highwayEntranceName;
    }

    public void setHighwayEntranceName(String highwayEntranceName) {
        this.highwayEntranceName = highwayEntranceName;
    }

    /** Service areas and toll stations ahead, nearest first. */
    public List<NavHighwayFacility> getHighwayFacilities() {
        return highwayFacilities;
    }

    public void setHighwayFacilities(List<NavHighwayFacility> highwayFacilities) {
        this.highwayFacilities = highwayFacilities == null ? new ArrayList<>() : highwayFacilities;
    }

    public NavEnlargedMapInfo getNavEnlargedMapInfo() {
        return navEnlargedMapInfo;
    }

    public void setNavEnlargedMapInfo(NavEnlargedMapInfo navEnlargedMapInfo) {
        this.navEnlargedMapInfo = navEnlargedMapInfo;
    }

    /** Metres driven since navigation started. */
    public int getPassedDistance() {
        return passedDistance;
    }

    public void setPassedDistance(int passedDistance) {
        this.passedDistance = passedDistance;
    }
}
