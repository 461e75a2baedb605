// Stand-in for the Tencent Map SDK's CameraUpdate (com.tencent.tencentmap.mapsdk.maps): a camera move
// that computes the new position from the current one and the map's size (Web Mercator, 256 px tiles).
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/** A camera change made by {@link CameraUpdateFactory}, applied by moveCamera/animateCamera. */
public final class CameraUpdate {
    static final float MIN_ZOOM = 3f, MAX_ZOOM = 20f;

    interface Move {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition apply(CameraPosition current, int width, int height) {
        return move.apply(current, width, height);
    }

    /** x of a point in [0, 1) of the world width. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** y of a point in [0, 1] of the world height, 0 at the north edge. */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromMercator(double x, double y) {
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360 - 180);
    }

    /** World size in pixels at a zoom level. */
    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    /** The largest zoom at which the span between the two points fits in width x height pixels. */
    static float fitZoom(LatLng a, LatLng b, int width, int height) {
        double dx = Math.abs(mercatorX(a.longitude) - mercatorX(b.longitude));
        double dy = Math.abs(mercatorY(a.latitude) - mercatorY(b.latitude));
        double zoom = MAX_ZOOM;
        if (dx > 0) zoom = Math.min(zoom, Math.log(Math.max(1, width) / (256 * dx)) / Math.log(2));
        if (dy > 0) zoom = Math.min(zoom, Math.log(Math.max(1, height) / (256 * dy)) / Math.log(2));
        return (float) Math.max(MIN_ZOOM, zoom);
    }
}
