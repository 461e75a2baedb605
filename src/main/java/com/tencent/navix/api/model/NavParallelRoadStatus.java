package com.tencent.navix.api.model;

/**
 * The road being driven and the parallel roads the driver may really be on, offered as switches.
 */
public class NavParallelRoadStatus {

    private final NavRoadType currentRoadType;
    private final NavRoadType firstHintType;
    private final NavRoadType secHintType;

    public NavParallelRoadStatus(NavRoadType currentRoadType, NavRoadType firstHintType, NavRoadType secHintType) {
        this.currentRoadType = currentRoadType;
        this.firstHintType = firstHintType;
        this.secHintType = secHintType;
    }

    public NavRoadType getCurrentRoadType() {
        return currentRoadType;
    }

    public NavRoadType getFirstHintType() {
        return firstHintType;
    }

    public NavRoadType getSecHintType() {
        return secHintType;
    }
}
