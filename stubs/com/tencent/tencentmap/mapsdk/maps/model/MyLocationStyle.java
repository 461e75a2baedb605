// Stand-in for the Tencent Map SDK's MyLocationStyle (com.tencent.tencentmap.mapsdk.maps.model): how
// the my-location dot is drawn, kept as plain values.
package com.tencent.tencentmap.mapsdk.maps.model;

/** The look and follow mode of the map's my-location dot. */
public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 0;
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 1;
    public static final int LOCATION_TYPE_FOLLOW_NO_CENTER = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE_NO_CENTER = 3;

    private BitmapDescriptor icon;
    private int fillColor, strokeColor, myLocationType = LOCATION_TYPE_FOLLOW_NO_CENTER;
    private boolean locatorCircle = true, animation;
    private long duration;

    public MyLocationStyle icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MyLocationStyle fillColor(int color) { this.fillColor = color; return this; }

    public MyLocationStyle strokeColor(int color) { this.strokeColor = color; return this; }

    public MyLocationStyle myLocationType(int type) { this.myLocationType = type; return this; }

    public MyLocationStyle setEnableLocatorCircle(boolean enable) { this.locatorCircle = enable; return this; }

    public MyLocationStyle setAnimation(boolean animation) { this.animation = animation; return this; }

    public MyLocationStyle setDuration(long duration) { this.duration = duration; return this; }

    public BitmapDescriptor getMyLocationIcon() { return icon; }

    public int getFillColor() { return fillColor; }

    public int getStrokeColor() { return strokeColor; }

    public int getMyLocationType() { return myLocationType; }
}
