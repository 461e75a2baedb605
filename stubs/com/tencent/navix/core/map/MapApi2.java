// Stand-in for the navigation SDK's private map API MapApi2 (com.tencent.navix.core.map): the
// navigation calls the map engine offers beyond TencentMap (camera centre and padding, navigation
// camera moves, junction overlays, the my-location dot). The native map engine cannot load here,
// so this keeps them as plain data over the data-only TencentMap stand-in.
package com.tencent.navix.core.map;

import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.IntersectionOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.IntersectionOverlayOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class MapApi2 {

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private final TencentMap map;
    private final long handle = NEXT_HANDLE.getAndIncrement();
    private final List<Object> intersectionOverlays = new CopyOnWriteArrayList<>();
    private float centerX = 0.5f, centerY = 0.5f;
    private final int[] padding = new int[4];
    private boolean navigating, building3d = true, trafficEnabled = true;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;

    public MapApi2(TencentMap map) {
        this.map = map;
    }

    /** The id the engine knows this map by. */
    public long getTencentMapHandle() {
        return handle;
    }

    public TencentMap getMap() {
        return map;
    }

    public CameraPosition getCameraPosition() {
        return map.getCameraPosition();
    }

    public void moveCamera(CameraUpdate update) {
        map.moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        return map.addMarker(options);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return map.addPolyline(options);
    }

    /** Moves the navigation camera to target with the given bearing, tilt and zoom (no animation engine here). */
    public void animateToNaviPosition(LatLng target, float bearing, float tilt, float zoom, boolean rotate) {
        map.moveCamera(CameraUpdateFactory.newCameraPosition(
                CameraPosition.builder().target(target).bearing(rotate ? bearing : 0).tilt(tilt).zoom(zoom).build()));
    }

    public void moveToNavPosition(CameraUpdate update, LatLng carPosition) {
        map.moveCamera(update);
    }

    /** Where on screen (fractions of width and height) the camera target sits. */
    public void setCameraCenterProportion(float x, float y, boolean animate) {
        centerX = x;
        centerY = y;
    }

    public float[] getCameraCenterProportion() {
        return new float[]{centerX, centerY};
    }

    public void setMapPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public int[] getMapPadding() {
        return padding.clone();
    }

    public IntersectionOverlay addIntersectionEnlargeOverlay(IntersectionOverlayOptions options) {
        return new IntersectionOverlay(options, intersectionOverlays);
    }

    public void enterNavigation() {
        navigating = true;
    }

    public void exitNavigation() {
        navigating = false;
    }

    public boolean isNavigating() {
        return navigating;
    }

    /** No camera animation runs here, so there is nothing to stop. */
    public void stopAnimation() {
    }

    public void setBuilding3dEffectEnable(boolean enable) {
        building3d = enable;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** Puts the my-location dot at the fix. */
    public void updateMyLocation(Location location) {
        myLocation = location == null ? null : new Location(location);
    }

    public Location getMyLocation() {
        return myLocation;
    }
}
