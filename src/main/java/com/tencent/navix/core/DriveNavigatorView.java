/*
 * A driving-navigation map view that passes display settings to a shared MapBizApi instance and
 * reacts to navigator events. Binding a navigator registers an observer on the main looper and a
 * one-shot layout listener. When navigation starts, the view enters navigation mode and places the
 * car at the head of the main route; on resume it waits for the next location update instead. It
 * then builds a route plan from the navigator's route data and shows it. Stopping or unbinding
 * undoes this through clearNavigationState, and layers implementing EnlargedMapAwareLayer receive
 * both the MapBizApi and enlarged-map events.
 */
package com.tencent.navix.core;

import android.content.Context;
import android.graphics.RectF;
import android.location.Location;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.tencent.navix.api.Navigator;
import com.tencent.navix.api.config.MapAutoScaleConfig;
import com.tencent.navix.api.config.RouteElementConfig;
import com.tencent.navix.api.config.RouteStyleConfig;
import com.tencent.navix.api.layer.NavigatorLayer;
import com.tencent.navix.api.layer.NavigatorLayerRootDrive;
import com.tencent.navix.api.model.NavDriveDataInfoEx;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavDriveRoutePlan;
import com.tencent.navix.api.model.NavLocation;
import com.tencent.navix.api.model.NavLocationInfo;
import com.tencent.navix.api.model.NavMode;
import com.tencent.navix.api.model.NavPoi;
import com.tencent.navix.api.model.NavRoutePlan;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.api.model.NavWaypoint;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.navix.api.observer.SimpleNavigatorDriveObserver;
import com.tencent.navix.core.enlarged.EnlargedMapListener;
import com.tencent.navix.core.enlarged.model.EnlargedImageModel;
import com.tencent.navix.core.enlarged.model.EnlargedInfoModel;
import com.tencent.navix.core.mapbiz.MapBizApi;
import com.tencent.navix.core.view.EnlargedMapAwareLayer;
import com.tencent.navix.core.view.NavigatorViewHost;
import com.tencent.navix.core.view.ViewLayer;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class DriveNavigatorView extends BaseNavView<NavigatorDrive> implements NavigatorViewHost {
    /**
     * Kept locally so getMapAutoScaleConfig returns the last value passed to setAutoScaleConfig
     * without querying mapBiz.
     */
    private MapAutoScaleConfig autoScaleConfig = MapAutoScaleConfig.builder().build();
    /**
     * Kept so onNavigationStart can push it to mapBiz again at every start; getRouteElementConfig
     * reads from mapBiz rather than this field.
     */
    private RouteElementConfig routeElementConfig = RouteElementConfig.builder().build();

    /**
     * Assigned in initMapBiz, which every constructor calls, so several methods below use it
     * without a null check.
     */
    private MapBizApi mapBiz;

    // Set when navigation resumes so the next location update repositions the car
    private volatile boolean routeReady = false;

    /**
     * Each constructor calls initMapBiz after super, so base fields such as tencentMap and
     * mapViewController are already in place.
     */
    public DriveNavigatorView(Context context) {
        super(context);
        initMapBiz(context);
    }

    /**
     * Shared by the stop callback and by unbinding while still navigating; it resets the flag,
     * leaves navigation mode, stops and clears mapBiz, then restores the map to defaultNavMode.
     */
    private void clearNavigationState() {
        navigationStarted = false;
        if (mapViewController != null) {
            mapViewController.exitNavigation();
        }
        if (mapBiz != null) {
            mapBiz.stopNavigation();
            mapBiz.clear();
        }
        restoreMapState(defaultNavMode, null);
    }

    @Override
    public void addActionCallback(NavigatorLayerRootDrive.ActionCallback callback) {
        mapBiz.addActionCallback(callback);
    }

    @Override
    public void addViewLayer(NavigatorLayer<NavigatorDrive> viewLayer) {
        // The layer gets mapBiz before the base class adds it; removeViewLayer injects null to
        // undo this.
        if (viewLayer instanceof EnlargedMapAwareLayer) {
            ((EnlargedMapAwareLayer) viewLayer).onMapBizApiInjected(mapBiz);
        }
        super.addViewLayer(viewLayer);
    }

    @Override
    public void applyNavMode(NavMode navMode, boolean immediate) {
        if (mapBiz != null && navMode != null) {
            // Before navigation starts, setNavMode(X) only records X on the base view; once
            // navigationStarted is true, or when immediate is true, it also reaches mapBiz after
            // any camera animation is stopped.
            if (navigationStarted || immediate) {
                mapViewController.stopAnimation();
                mapBiz.setNavMode(navMode);
            }
            // This calls super rather than this.setNavMode, because the override routes back into
            // applyNavMode and would recurse.
            super.setNavMode(navMode);
        }
    }

    @Override
    public void applyFollowed(boolean followed, boolean immediate) {
        if (mapBiz != null) {
            // Same gating as applyNavMode: mapBiz changes only while navigating or when immediate
            // is true, while the base view always records the value if mapBiz exists.
            if (navigationStarted || immediate) {
                mapBiz.setFollowed(followed);
            }
            super.setFollowed(followed);
        }
    }

    @Override
    public MapAutoScaleConfig getMapAutoScaleConfig() {
        return this.autoScaleConfig;
    }

    @Override
    public long getMapBizHandle() {
        return mapBiz.getHandle();
    }

    @Override
    public RouteElementConfig getRouteElementConfig() {
        // This is read from mapBiz, so it reflects what mapBiz holds rather than the
        // routeElementConfig field.
        return mapBiz.getRouteElementConfig();
    }

    @Override
    public RouteStyleConfig getRouteStyleConfig() {
        return mapBiz.getRouteStyleConfig();
    }

    /**
     * Fans each callback out to every layer in viewLayers that implements EnlargedMapAwareLayer
     * and ignores the rest; the two show overloads carry either an info model or an image model.
     */
    private final EnlargedMapListener enlargedMapListener = new EnlargedMapListener() {
        @Override
        public void onHideEnlargedMap() {
            for (ViewLayer<NavigatorDrive> viewLayer : viewLayers) {
                if (viewLayer instanceof EnlargedMapAwareLayer) {
                    ((EnlargedMapAwareLayer) viewLayer).onHideEnlargedMap();
                }
            }
        }

        @Override
        public void onShowEnlargedMap(EnlargedInfoModel data) {
            for (ViewLayer<NavigatorDrive> viewLayer : viewLayers) {
                if (viewLayer instanceof EnlargedMapAwareLayer) {
                    ((EnlargedMapAwareLayer) viewLayer).onShowEnlargedMap(data);
                }
            }
        }

        @Override
        public void onShowEnlargedMap(EnlargedImageModel data) {
            for (ViewLayer<NavigatorDrive> viewLayer : viewLayers) {
                if (viewLayer instanceof EnlargedMapAwareLayer) {
                    ((EnlargedMapAwareLayer) viewLayer).onShowEnlargedMap(data);
                }
            }
        }
    };

    @Override
    public EnlargedMapListener getEnlargedMapListener() {
        return enlargedMapListener;
    }

    @Override
    public void moveToLocation(LatLng ll, float direction) {
        super.moveToLocation(ll, direction);
        if (mapBiz == null) {
            return;
        }
        // The base class moves first, then mapBiz's camera follows to ll; direction is only passed
        // to super.
        mapViewController.stopAnimation();
        // The camera is moved to the ll passed in.
        mapBiz.moveCamera(ll);
    }

    /**
     * Registered in onViewBound with the main looper, so these callbacks run on the main thread.
     */
    private final SimpleNavigatorDriveObserver navigatorObserver = new SimpleNavigatorDriveObserver() {
        @Override
        public void onDidStartNavigation() {
            super.onDidStartNavigation();
            // false marks a fresh start, so the car is placed at the first route point instead of
            // waiting for a location update.
            onNavigationStart(false);
        }

        @Override
        public void onDidStopNavigation() {
            super.onDidStopNavigation();
            clearNavigationState();
        }

        @Override
        public void onNavLocationInfoUpdate(NavLocationInfo info) {
            super.onNavLocationInfoUpdate(info);

            // Only the first update after a resume is used; the flag is cleared before the work so
            // that a thrown exception does not cause a retry.
            if (!routeReady) {
                return;
            }
            routeReady = false;
            try {
                // Prefers the adsorb location and falls back to the original location when it is
                // null; if getMainRouteLocation itself is null, the catch below absorbs the
                // exception.
                NavLocation loc = info.getMainRouteLocation().getAdsorbLocation();
                if (loc == null) {
                    loc = info.getMainRouteLocation().getOrigLocation();
                }
                if (loc != null) {
                    LatLng ll = loc.getLatLng();
                    float direction = loc.getDirection();
                    // destination was set from the main route's end point in onNavigationStart.
                    updateCarPosition(ll, direction, destination);
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        @Override
        public void onRouteRequestDidSucceed(NavDriveRoutePlan navDriveRoutePlan) {
            super.onRouteRequestDidSucceed(navDriveRoutePlan);

        }
    };

    @Override
    public void onNavigationStart(boolean fromResume) {
        navigationStarted = true;
        if (mapViewController != null) {
            mapViewController.enterNavigation();
        }
        if (mapBiz != null) {
            mapBiz.startNavigation();
        }
        NavigatorDrive nav = this.navigator;
        if (nav == null) {
            return;
        }

        // An early return here leaves navigation mode entered but shows no route plan.
        NavDriveDataInfoEx driveDataInfo = nav.getNavRouteDataInfo();
        if (driveDataInfo == null) return;
        final List<NavDriveRoute> routeList = driveDataInfo.getRouteList();
        if (routeList == null) return;
        // Every route is scanned, but only the one whose id equals the main route id is acted on.
        for (NavDriveRoute oneRoute : routeList) {
            if (oneRoute.getRouteId().equals(driveDataInfo.getMainRouteId())) {
                if (oneRoute.getRoutePoints() == null) {
                    continue;
                }
                final List<LatLng> routePoints = oneRoute.getRoutePoints();
                if (!fromResume) {
                    // Two points are needed to derive a heading; a main route with zero or one
                    // point leaves the car and camera unchanged.
                    if (routePoints.size() > 1) {
                        LatLng firstLoc = routePoints.get(0);
                        LatLng secondLoc = routePoints.get(1);
                        destination = null;
                        NavPoi navPoi = oneRoute.getEndPoint();
                        if (navPoi != null) {
                            destination = new LatLng(navPoi.getLatitude(), navPoi.getLongitude());
                        }
                        float[] retLocation = new float[3];
                        // distanceBetween puts the distance in metres in results[0] and the
                        // initial bearing in degrees in results[1]; a second point due north gives
                        // 0 and one due east gives about 90, which becomes the car heading.
                        Location.distanceBetween(firstLoc.latitude, firstLoc.longitude, secondLoc.latitude, secondLoc.longitude, retLocation);
                        float direction = retLocation[1];
                        updateCarPosition(firstLoc, direction, destination);
                        moveToLocation(firstLoc, direction);
                    }
                } else {
                    // On resume the camera moves to the base field routeEnd, and the car position
                    // is left until the next onNavLocationInfoUpdate consumes routeReady.
                    try {
                        destination = null;
                        NavPoi point = oneRoute.getEndPoint();
                        if (point != null) {
                            destination = new LatLng(point.getLatitude(), point.getLongitude());
                        }
                        if (mapViewController != null) {
                            mapViewController.stopAnimation();
                        }
                        if (mapBiz != null) {
                            mapBiz.moveCamera(routeEnd);
                        }
                        routeReady = true;

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Reapplies the stored config so a setRouteElementConfig call made before navigation
        // started still takes effect.
        mapBiz.setRouteElementConfig(routeElementConfig);

        // The plan uses the main route's start, end and waypoint search points, but routes and
        // routeDatas both receive the full list, including non-main routes.
        NavRoutePlan<NavDriveRoute> routePlan = new NavDriveRoutePlan();
        routePlan.setStartPoi(driveDataInfo.getMainRoute().getStartPoint());
        routePlan.setEndPoi(driveDataInfo.getMainRoute().getEndPoint());
        ArrayList<NavSearchPoint> wayPoints = new ArrayList<>();
        // Null waypoints yield an empty list rather than a null one.
        if (driveDataInfo.getMainRoute().getWaypoints() != null) {
            for (NavWaypoint driveRoutePoiData : driveDataInfo.getMainRoute().getWaypoints()) {
                wayPoints.add(driveRoutePoiData.getSearchPoint());
            }
        }
        routePlan.setWayPoints(wayPoints);
        routePlan.setRoutes(driveDataInfo.getRouteList());
        routePlan.setRouteDatas(driveDataInfo.getRouteList());

        showRoutePlan(routePlan);
    }

    @Override
    public void onViewBound(NavigatorDrive navigator) {
        // A null navigator skips registration but still reaches super.onViewBound.
        if (navigator != null) {
            mapBiz.bindNavigator(navigator);
            navigator.registerObserver(navigatorObserver, Looper.getMainLooper());
            // This listener removes itself on its first layout, so each bind sets the visible rect
            // once.
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
        super.onViewBound(navigator);
    }

    @Override
    public void onViewUnBound() {
        Navigator nav = this.navigator;
        if (nav != null) {
            // The state is cleared only if navigation is still running, and the observer is
            // unregistered afterwards so no further stop event arrives for this view.
            if (nav.isNavigating()) {
                clearNavigationState();
            }
            nav.unregisterObserver(navigatorObserver);
            mapBiz.unbindNavigator();
        }
        super.onViewUnBound();
    }

    @Override
    public void removeActionCallback(NavigatorLayerRootDrive.ActionCallback callback) {
        mapBiz.removeActionCallback(callback);
    }

    @Override
    public void removeViewLayer(NavigatorLayer<NavigatorDrive> viewLayer) {
        if (viewLayer instanceof EnlargedMapAwareLayer) {
            ((EnlargedMapAwareLayer) viewLayer).onMapBizApiInjected(null);
        }
        super.removeViewLayer(viewLayer);
    }

    @Override
    public void setAutoScaleConfig(MapAutoScaleConfig config) {
        // The value is stored for the getter and forwarded to mapBiz.
        this.autoScaleConfig = config;
        mapBiz.setAutoScaleConfig(config);
    }

    @Override
    public void setBackupRoutesHidden(List<String> routeIdList, boolean hidden) {
        mapBiz.setBackupRoutesHidden(routeIdList, hidden);
    }

    @Override
    public void setFollowed(boolean isFollowed) {
        // Passing false means the change reaches mapBiz only once navigation has started.
        applyFollowed(isFollowed, false);
    }

    @Override
    public void setNavMode(NavMode navMode) {
        applyNavMode(navMode, false);
    }

    @Override
    public void setRouteElementConfig(final RouteElementConfig config) {
        this.routeElementConfig = config;
        mapBiz.setRouteElementConfig(config);
    }

    @Override
    public void setRouteElementHidden(boolean hidden) {
        // Both the base view and mapBiz are updated so they stay consistent.
        super.setRouteElementHidden(hidden);
        mapBiz.setRouteElementHidden(hidden);
    }

    @Override
    public void setRouteStyleConfig(RouteStyleConfig routeStyleConfig) {
        mapBiz.setRouteStyleConfig(routeStyleConfig);
    }

    /**
     * MapBizApi is a shared instance obtained through getInstance; it is initialised with this
     * view's map handle, and the 3D building effect is disabled for the drive view.
     */
    private void initMapBiz(Context context) {
        mapBiz = MapBizApi.getInstance();
        mapBiz.init(context, tencentMap.getTencentMapHandle());

        mapViewController.setBuilding3dEffectEnable(false);

    }

    public DriveNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMapBiz(context);
    }

    public DriveNavigatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initMapBiz(context);
    }

    /**
     * The listener removes itself first so it runs once per registration, and it skips work when
     * the view is not attached.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            DriveNavigatorView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (!attached) {
                return;
            }
            int layerRootWidth = DriveNavigatorView.this.getWidth();
            int layerRootHeight = DriveNavigatorView.this.getHeight();
            if (mapBiz != null) {
                // Insets the visible rect by 90 px on every side; a 1080x1920 view gives RectF(90,
                // 90, 990, 1830).
                mapBiz.setVisibleRect(new RectF(90, 90, layerRootWidth - 90, layerRootHeight - 90));
            }
            Log.d("navlog", "layerRoot onGlobalLayout " + layerRootWidth + " | " + layerRootHeight);
        }
    };

}
