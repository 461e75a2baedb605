// Stand-in for the Tencent Map SDK's TencentMap (com.tencent.tencentmap.mapsdk.maps): the native map
// engine cannot load here, so the map keeps its markers, lines, overlays, camera and my-location
// state as plain data; camera updates are computed in Web Mercator for the view's size.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.IOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationConfig;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.maps.model.VectorOverlay;
import com.tencent.tencentmap.mapsdk.maps.model.VectorOverlayProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The map of a {@link MapView}. */
public class TencentMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapPoiClickListener {
        void onClicked(MapPoi poi);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Everything on the map, in the order it was added. */
    private final List<IOverlay> overlays = new CopyOnWriteArrayList<>();
    private final List<OnMapLoadedCallback> loadedCallbacks = new CopyOnWriteArrayList<>();
    /** The SDK's default view: Beijing at zoom 11. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.908823, 116.39747), 11, 0, 0);
    private OnMapClickListener mapClickListener;
    private OnMapPoiClickListener poiClickListener;
    private boolean loaded, running, locationActive, myLocationEnabled;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private Location myLocation;

    private final LocationSource.OnLocationChangedListener locationListener = location -> {
        if (location == null) return;
        myLocation = new Location(location);
        // Only the centring mode moves the camera with the dot.
        if (myLocationStyle.getMyLocationType() == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE) {
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    };

    TencentMap(MapView view) {
        this.view = view;
    }

    public final Marker addMarker(MarkerOptions options) {
        return new Marker(options, overlays);
    }

    public final Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options, overlays);
    }

    public final VectorOverlay addVectorOverlay(VectorOverlayProvider provider) {
        return new VectorOverlay(provider, overlays);
    }

    /** Everything currently on the map. */
    public final List<IOverlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    /** Removes every marker, line and overlay. */
    public final void clearAllOverlays() {
        for (IOverlay overlay : overlays) overlay.remove();
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, width(), height());
    }

    /** No animation engine here: the camera goes straight to the end position. */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** The zoom level at which both points fit in the map view. */
    public final float getZoomToSpanLevel(LatLng a, LatLng b) {
        return CameraUpdate.fitZoom(a, b, width(), height());
    }

    public final void addOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallbacks.add(callback);
        if (loaded) main.post(() -> {
            if (loadedCallbacks.contains(callback)) callback.onMapLoaded();
        });
    }

    public final void removeOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallbacks.remove(callback);
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnMapPoiClickListener(OnMapPoiClickListener listener) {
        poiClickListener = listener;
    }

    /**
     * Applies the my-location settings; a config that leaves the source or the switch unset keeps
     * the current one. The source is activated while the map runs (between the view's onResume
     * and onDestroy) with the layer on.
     */
    public final void setMyLocationConfig(MyLocationConfig config) {
        if (config.getMyLocationStyle() != null) myLocationStyle = config.getMyLocationStyle();
        if (config.getLocationSource() != null && config.getLocationSource() != locationSource) {
            stopLocation();
            locationSource = config.getLocationSource();
        }
        if (config.getMyLocationEnabled() != null) myLocationEnabled = config.getMyLocationEnabled();
        if (!myLocationEnabled) stopLocation();
        startLocation();
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The last fix the location source gave the my-location dot, or null. */
    public final Location getMyLocation() {
        return myLocation;
    }

    private void startLocation() {
        if (running && myLocationEnabled && locationSource != null && !locationActive) {
            locationActive = true;
            locationSource.activate(locationListener);
        }
    }

    private void stopLocation() {
        if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    // ---- driven by MapView ----

    void onViewAttached() {
        if (loaded) return;
        main.post(() -> {
            if (loaded) return;
            loaded = true;
            for (OnMapLoadedCallback callback : loadedCallbacks) callback.onMapLoaded();
        });
    }

    void onResume() {
        running = true;
        startLocation();
    }

    void onDestroy() {
        running = false;
        stopLocation();
        clearAllOverlays();
        loadedCallbacks.clear();
    }

    /** A tap at view pixel (x, y): the point under it goes to the map click listener. */
    void onTap(float x, float y) {
        if (mapClickListener == null) return;
        double world = CameraUpdate.worldSize(camera.zoom);
        double mx = CameraUpdate.mercatorX(camera.target.longitude) + (x - width() / 2.0) / world;
        double my = CameraUpdate.mercatorY(camera.target.latitude) + (y - height() / 2.0) / world;
        mapClickListener.onMapClick(CameraUpdate.fromMercator(mx, my));
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : metrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : metrics().heightPixels;
    }

    private DisplayMetrics metrics() {
        return view.getResources().getDisplayMetrics();
    }
}
