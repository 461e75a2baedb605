package com.tencent.navix.core;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;

import com.tencent.navix.api.Navigator;
import com.tencent.navix.api.model.NavMode;
import com.tencent.navix.api.model.NavPoi;
import com.tencent.navix.api.model.NavRoutePlan;
import com.tencent.navix.core.map.MapApi2;
import com.tencent.navix.core.view.MapLayerView;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.List;

/**
 * The navigation map views' shared part: the car marker, the route plan shown, the destination,
 * and the camera moves that follow them.
 */
abstract class BaseNavView<T extends Navigator> extends MapLayerView<T> {

    /** The map engine, under the names the views use it by. */
    protected final MapApi2 tencentMap = mapApi;
    protected final MapApi2 naviMap = mapApi;
    protected final MapApi2 mapViewController = mapApi;
    /** The bound navigator as a navigation session (the same as navigator). */
    protected T session;
    protected NavMode defaultNavMode = NavMode.MODE_3D_TOWARDS_UP;
    protected boolean navigationStarted;
    protected MyLocationStyle locationStyle = new MyLocationStyle();
    /** The destination of the route navigated, and the end of the route plan shown. */
    protected LatLng destination;
    protected LatLng routeEnd;
    protected NavRoutePlan<?> routePlan;
    private Marker carMarker;

    BaseNavView(Context context) {
        super(context);
    }

    BaseNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    BaseNavView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewBound(T navigator) {
        this.session = navigator;
        super.onViewBound(navigator);
    }

    @Override
    public void onViewUnBound() {
        super.onViewUnBound();
        this.session = null;
    }

    /** Navigation started (fromResume: it was already running when the view came back). */
    public void onNavigationStart(boolean fromResume) {
        navigationStarted = true;
    }

    /** Shows a plan: remembers it and its end, and fits its routes into view. */
    public void showRoutePlan(NavRoutePlan<?> plan) {
        this.routePlan = plan;
        NavPoi end = plan == null ? null : plan.getEndPoi();
        routeEnd = end == null ? null : new LatLng(end.getLatitude(), end.getLongitude());
        if (plan == null || !followed) {
            return;
        }
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        boolean any = false;
        for (Object route : plan.getRoutes()) {
            List<LatLng> points = routePoints(route);
            if (points != null && !points.isEmpty()) {
                bounds.include(points);
                any = true;
            }
        }
        if (any && navMode == NavMode.MODE_OVERVIEW) {
            naviMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds.build(), 40, 40, 40, 40));
        }
    }

    /** Asks for a plan to be shown (on the main thread). */
    protected void requestRoutePlan(NavRoutePlan<?> plan) {
        post(() -> showRoutePlan(plan));
    }

    /** Puts the car at the route's start, heading along it, and the camera on it. */
    protected void setRouteStart(LatLng start, float bearing, LatLng end) {
        updateCarPosition(start, bearing, end);
        moveToLocation(start, bearing);
    }

    /** Moves the car marker (created on first use) and remembers the destination. */
    protected void updateCarPosition(LatLng position, float direction, LatLng destination) {
        if (position == null) {
            return;
        }
        this.destination = destination;
        if (carMarker == null) {
            carMarker = naviMap.addMarker(new MarkerOptions(position).anchor(0.5f, 0.5f).flat(true));
        } else {
            carMarker.setPosition(position);
        }
    }

    /** Centres the camera on the location, turned to the direction in the 3D mode. */
    public void moveToLocation(LatLng location, float direction) {
        if (location == null) {
            return;
        }
        CameraPosition now = tencentMap.getCameraPosition();
        float bearing = navMode == NavMode.MODE_3D_TOWARDS_UP ? direction : 0;
        naviMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                CameraPosition.builder(now).target(location).bearing(bearing).build()));
    }

    /** Shows a device fix as the my-location dot, in this view's location style. */
    protected void updateLocation(Location location) {
        naviMap.setMyLocationStyle(locationStyle);
        naviMap.updateMyLocation(location);
    }

    /** Back to a mode (and camera target, when given) after navigation. */
    protected void restoreMapState(NavMode mode, LatLng target) {
        setNavMode(mode);
        if (target != null) {
            moveToLocation(target, 0);
        }
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
    }

    private static List<LatLng> routePoints(Object route) {
        if (route instanceof com.tencent.navix.api.model.NavDriveRoute) {
            return ((com.tencent.navix.api.model.NavDriveRoute) route).getRoutePoints();
        }
        if (route instanceof com.tencent.navix.api.model.NavNonMotorRoute) {
            return ((com.tencent.navix.api.model.NavNonMotorRoute) route).getRoutePoints();
        }
        return null;
    }
}
