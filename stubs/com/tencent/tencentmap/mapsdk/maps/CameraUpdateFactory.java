// Stand-in for the Tencent Map SDK's CameraUpdateFactory (com.tencent.tencentmap.mapsdk.maps): builds
// camera updates that really compute the new target and zoom.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

/** Factory of {@link CameraUpdate}s; zoom levels are kept within the map's 3..20. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    private static float clamp(float zoom) {
        return Math.max(CameraUpdate.MIN_ZOOM, Math.min(CameraUpdate.MAX_ZOOM, zoom));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(position.target, clamp(position.zoom), position.tilt,
                position.bearing));
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(target, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(target, clamp(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(current.target, clamp(zoom), current.tilt, current.bearing));
    }

    /**
     * Shows the whole bounds inside the map less the paddings (pixels): the zoom is the largest
     * that fits, and the bounds' centre lands in the middle of the padded area.
     */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int paddingLeft, final int paddingRight,
                                                   final int paddingTop, final int paddingBottom) {
        return new CameraUpdate((current, w, h) -> {
            float zoom = CameraUpdate.fitZoom(bounds.southwest, bounds.northeast, w - paddingLeft - paddingRight,
                    h - paddingTop - paddingBottom);
            double world = CameraUpdate.worldSize(zoom);
            LatLng centre = bounds.getCenter();
            double x = CameraUpdate.mercatorX(centre.longitude) - (paddingLeft - paddingRight) / 2.0 / world;
            double y = CameraUpdate.mercatorY(centre.latitude) - (paddingTop - paddingBottom) / 2.0 / world;
            return new CameraPosition(CameraUpdate.fromMercator(x, y), zoom, current.tilt, current.bearing);
        });
    }
}
