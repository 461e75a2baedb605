// Stand-in for the Tencent location SDK's TencentLocationUtils (com.tencent.map.geolocation): the
// distance helper, computed for real (great circle).
package com.tencent.map.geolocation;

/** Location maths. */
public final class TencentLocationUtils {
    /** Earth radius in metres (WGS-84 equator). */
    private static final double EARTH_RADIUS = 6378137.0;

    private TencentLocationUtils() {
    }

    /** Great-circle (haversine) distance in metres between two points given in degrees. */
    public static double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
