package com.tencent.navix.api.model;

import android.graphics.Bitmap;

/**
 * The progress on one walk or ride route: the route, what remains and the next manoeuvre.
 */
public class NavNonMotorRouteData {

    private NavNonMotorRoute route;
    private int remainingDist;
    private int remainingTime;
    private String nextRoadName = "";
    private int nextIntersectionRemainingDistance;
    private Bitmap nextIntersectionBitmap;

    public NavNonMotorRoute getMonMotorRoute() {
        return route;
    }

    public void setMonMotorRoute(NavNonMotorRoute route) {
        this.route = route;
    }

    public int getRemainingDist() {
        return remainingDist;
    }

    public void setRemainingDist(int remainingDist) {
        this.remainingDist = remainingDist;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public int getNextIntersectionRemainingDistance() {
        return nextIntersectionRemainingDistance;
    }

    public Bitmap getNextIntersectionBitmap() {
        return nextIntersectionBitmap;
    }

    public void setNextIntersection(String roadName, int remainingDistance, Bitmap bitmap) {
        this.nextRoadName = roadName == null ? "" : roadName;
        this.nextIntersectionRemainingDistance = remainingDistance;
        this.nextIntersectionBitmap = bitmap;
    }
}
