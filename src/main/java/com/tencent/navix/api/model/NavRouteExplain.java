package com.tencent.navix.api.model;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

/**
 * Why the route goes where it does at one place (a jam, a closed or narrow road, a turn ban...):
 * the kind, a title and text, and the points it concerns.
 */
public class NavRouteExplain {

    /** The explanation kinds; the values are the engine's. */
    public enum Type implements NavEnum {
        UNKNOWN(0), AVOID_JAM(2), AVOID_NEW_CLOSING_ROAD(3), AVOID_NARROW_ROAD(5), AVOID_MOUNTAIN_ROAD(7),
        AVOID_CLOSING_ROAD(17), AVOID_LIMIT_ROAD(18), AVOID_PROHIBITED_ENTER(19), AVOID_NO_TURNING(20),
        AVOID_NO_RIGHT_TURNING(21), AVOID_NO_LEFT_TURNING(22), AVOID_NO_STRAIGHT_AHEAD(23);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        @Override
        public int asValue() {
            return value;
        }
    }

    private final Type type;
    private final String title;
    private final String content;
    private final List<LatLng> points;

    public NavRouteExplain(int type, String title, String content, List<LatLng> points) {
        Type t = NavEnum.asEnum(Type.values(), type);
        this.type = t == null ? Type.UNKNOWN : t;
        this.title = title;
        this.content = content;
        this.points = points;
    }

    public Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
