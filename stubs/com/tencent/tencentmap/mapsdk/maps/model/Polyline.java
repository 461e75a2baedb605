// Stand-in for the Tencent Map SDK's Polyline (com.tencent.tencentmap.mapsdk.maps.model): a line
// kept as data (points, level, erased part) on the map until removed.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A line on the map, made by {@link com.tencent.tencentmap.mapsdk.maps.TencentMap#addPolyline}. */
public final class Polyline extends IOverlay.Base {
    private final PolylineOptions options;
    private List<LatLng> points;
    private int level;
    private int eraseIndex = -1;
    private LatLng erasePoint;

    public Polyline(PolylineOptions options, Collection<? super IOverlay> owner) {
        super("polyline_", owner);
        this.options = options;
        this.points = new ArrayList<>(options.getPoints());
    }

    public PolylineOptions getPolylineOptions() { return options; }

    public List<LatLng> getPoints() { return points; }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        eraseIndex = -1;
        erasePoint = null;
    }

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    /** Marks the line as walked (drawn in the erase colour) up to point on segment index. */
    public void eraseTo(int index, LatLng point) {
        eraseIndex = index;
        erasePoint = point;
    }

    public int getEraseIndex() { return eraseIndex; }

    public LatLng getErasePoint() { return erasePoint; }
}
