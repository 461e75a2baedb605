// Stand-in for the Tencent Map SDK's PolylineOptions (com.tencent.tencentmap.mapsdk.maps.model):
// a line's points and style, kept as plain values.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builder-style settings for {@link com.tencent.tencentmap.mapsdk.maps.TencentMap#addPolyline}. */
public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xFF000000, borderColor, eraseColor, lineType, arrowSpacing;
    private float width = 9f, borderWidth;
    private boolean arrow, lineCap;
    private BitmapDescriptor arrowTexture;

    public PolylineOptions add(LatLng... points) { Collections.addAll(this.points, points); return this; }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) this.points.add(point);
        return this;
    }

    public PolylineOptions color(int color) { this.color = color; return this; }

    public PolylineOptions width(float width) { this.width = width; return this; }

    public PolylineOptions borderColor(int borderColor) { this.borderColor = borderColor; return this; }

    public PolylineOptions borderWidth(float borderWidth) { this.borderWidth = borderWidth; return this; }

    public PolylineOptions lineCap(boolean lineCap) { this.lineCap = lineCap; return this; }

    public PolylineOptions arrow(boolean arrow) { this.arrow = arrow; return this; }

    public PolylineOptions arrowTexture(BitmapDescriptor texture) { this.arrowTexture = texture; return this; }

    public PolylineOptions arrowSpacing(int spacing) { this.arrowSpacing = spacing; return this; }

    public PolylineOptions eraseColor(int eraseColor) { this.eraseColor = eraseColor; return this; }

    public PolylineOptions lineType(int lineType) { this.lineType = lineType; return this; }

    public List<LatLng> getPoints() { return points; }

    public int getColor() { return color; }

    public float getWidth() { return width; }

    public int getBorderColor() { return borderColor; }

    public float getBorderWidth() { return borderWidth; }

    public int getEraseColor() { return eraseColor; }

    public boolean isArrow() { return arrow; }

    public BitmapDescriptor getArrowTexture() { return arrowTexture; }
}
