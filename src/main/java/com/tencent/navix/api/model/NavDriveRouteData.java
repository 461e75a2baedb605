package com.tencent.navix.api.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * The progress on one drive route: what remains, the current road and its speed limit, the next
 * two manoeuvres, and the traffic along the route.
 */
public class NavDriveRouteData {

    private String routeId = "";
    private int remainingDist;
    private int remainingTime;
    private String currRoadName = "";
    private int limitSpeed;
    private String nextRoadName = "";
    private int nextIntersectionRemainingDistance;
    private int nextIntersectionType;
    private Bitmap nextIntersectionBitmap;
    private String nextNextRoadName = "";
    private int nextNextIntersectionType;
    private Bitmap nextNextIntersectionBitmap;
    private int totalDistance;
    private List<Traffic> traffics = new ArrayList<>();

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId == null ? "" : routeId;
    }

    /** Metres left to the destination. */
    public int getRemainingDist() {
        return remainingDist;
    }

    public void setRemainingDist(int remainingDist) {
        this.remainingDist = remainingDist;
    }

    /** Minutes left to the destination. */
    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getCurrRoadName() {
        return currRoadName;
    }

    public void setCurrRoadName(String currRoadName) {
        this.currRoadName = currRoadName;
    }

    /** Speed limit of the current road in km/h, 0 when none. */
    public int getLimitSpeed() {
        return limitSpeed;
    }

    public void setLimitSpeed(int limitSpeed) {
        this.limitSpeed = limitSpeed;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public int getNextIntersectionRemainingDistance() {
        return nextIntersectionRemainingDistance;
    }

    public int getNextIntersectionType() {
        return nextIntersectionType;
    }

    public Bitmap getNextIntersectionBitmap() {
        return nextIntersectionBitmap;
    }

    /** The next manoeuvre: the road it leads onto, its distance (metres), kind and icon. */
    public void setNextIntersection(String roadName, int remainingDistance, int type, Bitmap bitmap) {
        this.nextRoadName = roadName == null ? "" : roadName;
        this.nextIntersectionRemainingDistance = remainingDistance;
        this.nextIntersectionType = type;
        this.nextIntersectionBitmap = bitmap;
    }

    public String getNextNextRoadName() {
        return nextNextRoadName;
    }

    public int getNextNextIntersectionType() {
        return nextNextIntersectionType;
    }

    public Bitmap getNextNextIntersectionBitmap() {
        return nextNextIntersectionBitmap;
    }

    /** The manoeuvre after the next one, when it follows closely. */
    public void setNextNextIntersection(String roadName, int type, Bitmap bitmap) {
        this.nextNextRoadName = roadName == null ? "" : roadName;
        this.nextNextIntersectionType = type;
        this.nextNextIntersectionBitmap = bitmap;
    }

    /** Length of the whole route in metres. */
    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    /** The traffic along the route, from its start, in consecutive stretches. */
    public List<Traffic> getTraffics() {
        return traffics;
    }

    public void setTraffics(List<Traffic> traffics) {
        this.traffics = traffics == null ? new ArrayList<>() : traffics;
    }

    /** A stretch of the route with one traffic status (0 unknown, 1 smooth, 2 slow, 3 jam, 4 heavy jam). */
    public static class Traffic {
        private final int distance;
        private final int status;

        public Traffic(int distance, int status) {
            this.distance = distance;
            this.status = status;
        }

        public int getDistance() {
            return distance;
        }

        public int getStatus() {
            return status;
        }
    }
}
