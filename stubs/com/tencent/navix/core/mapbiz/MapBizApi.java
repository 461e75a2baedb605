// Stand-in for the navigation SDK's map business layer MapBizApi (com.tencent.navix.core.mapbiz):
// the native layer (pangu mapbiz) that draws routes, bubbles and the car on the map during drive
// navigation. It cannot load here, so this keeps the layer's settings and state as plain data.
package com.tencent.navix.core.mapbiz;

import android.content.Context;
import android.graphics.RectF;

import com.tencent.navix.api.config.MapAutoScaleConfig;
import com.tencent.navix.api.config.RouteElementConfig;
import com.tencent.navix.api.config.RouteStyleConfig;
import com.tencent.navix.api.layer.NavigatorLayerRootDrive;
import com.tencent.navix.api.model.NavMode;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapBizApi {

    private static final MapBizApi INSTANCE = new MapBizApi();

    private long handle;
    private NavigatorDrive navigator;
    private final List<NavigatorLayerRootDrive.ActionCallback> callbacks = new CopyOnWriteArrayList<>();
    private RouteElementConfig routeElementConfig = RouteElementConfig.builder().build();
    private RouteStyleConfig routeStyleConfig = new RouteStyleConfig(0, 0, 0);
    private MapAutoScaleConfig autoScaleConfig = MapAutoScaleConfig.builder().build();
    private final Set<String> hiddenBackupRoutes = new HashSet<>();
    private List<LatLng> extraPoints = new ArrayList<>();
    private NavMode navMode = NavMode.MODE_3D_TOWARDS_UP;
    private boolean followed = true, navigating, routeElementHidden, nightMode;
    private RectF visibleRect, visibleBounds;
    private LatLng cameraTarget;

    private MapBizApi() {
    }

    public static MapBizApi getInstance() {
        return INSTANCE;
    }

    /** Attaches the layer to the map with this handle. */
    public void init(Context context, long mapHandle) {
        this.handle = mapHandle;
    }

    public long getHandle() {
        return handle;
    }

    public void bindNavigator(NavigatorDrive navigator) {
        this.navigator = navigator;
    }

    public void unbindNavigator() {
        this.navigator = null;
    }

    public void addActionCallback(NavigatorLayerRootDrive.ActionCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeActionCallback(NavigatorLayerRootDrive.ActionCallback callback) {
        callbacks.remove(callback);
    }

    public void startNavigation() {
        navigating = true;
    }

    public void stopNavigation() {
        navigating = false;
    }

    /** Forgets what was drawn for the last navigation. */
    public void clear() {
        hiddenBackupRoutes.clear();
        cameraTarget = null;
    }

    public void moveCamera(LatLng target) {
        cameraTarget = target;
    }

    public void setNavMode(NavMode navMode) {
        this.navMode = navMode;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public RouteElementConfig getRouteElementConfig() {
        return routeElementConfig;
    }

    public void setRouteElementConfig(RouteElementConfig config) {
        if (config != null) {
            routeElementConfig = config;
        }
    }

    public RouteStyleConfig getRouteStyleConfig() {
        return routeStyleConfig;
    }

    public void setRouteStyleConfig(RouteStyleConfig config) {
        if (config != null) {
            routeStyleConfig = config;
        }
    }

    public void setAutoScaleConfig(MapAutoScaleConfig config) {
        if (config != null) {
            autoScaleConfig = config;
        }
    }

    public void setBackupRoutesHidden(List<String> routeIds, boolean hidden) {
        if (routeIds == null) {
            return;
        }
        if (hidden) {
            hiddenBackupRoutes.addAll(routeIds);
        } else {
            hiddenBackupRoutes.removeAll(routeIds);
        }
    }

    public void setRouteElementHidden(boolean hidden) {
        routeElementHidden = hidden;
    }

    public void setVisibleRect(RectF rect) {
        visibleRect = rect;
    }

    public void setVisibleBounds(RectF bounds) {
        visibleBounds = bounds;
    }

    public void setExtraPoints(List<LatLng> points) {
        extraPoints = points == null ? new ArrayList<>() : new ArrayList<>(points);
    }

    public void setNightMode(boolean night) {
        nightMode = night;
    }
}
