package com.tencent.navix.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A segment of a route between two manoeuvres: its route point range, length (metres), main road
 * name and the named roads it runs along.
 */
public class NavRouteSegmentItem {

    private final int from;
    private final int to;
    private final int distance;
    private final String roadName;
    private final String action;
    private final List<RoadName> roadNames;

    public NavRouteSegmentItem(int from, int to, int distance, String roadName, String action, List<RoadName> roadNames) {
        this.from = from;
        this.to = to;
        this.distance = distance;
        this.roadName = roadName == null ? "" : roadName;
        this.action = action == null ? "" : action;
        this.roadNames = roadNames == null ? new ArrayList<>() : roadNames;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public int getDistance() {
        return distance;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getAction() {
        return action;
    }

    public List<RoadName> getRoadNames() {
        return roadNames;
    }

    /** A named road within the segment, by route point range. */
    public static class RoadName {
        private final int from;
        private final int to;
        private final String name;

        public RoadName(int from, int to, String name) {
            this.from = from;
            this.to = to;
            this.name = name == null ? "" : name;
        }

        public int getFrom() {
            return from;
        }

        public int getTo() {
            return to;
        }

        public String getName() {
            return name;
        }
    }
}
