package com.tencent.navix.api.layer;

import com.tencent.navix.api.config.MapAutoScaleConfig;
import com.tencent.navix.api.config.RouteElementConfig;
import com.tencent.navix.api.config.RouteStyleConfig;
import com.tencent.navix.api.navigator.NavigatorDrive;

import java.util.List;

/**
 * The drive navigation map view: adds how routes are drawn and scaled, and taps on routes.
 */
public interface NavigatorLayerRootDrive extends NavigatorLayerRoot<NavigatorDrive> {

    /** Told when the user taps a drawn route. */
    interface ActionCallback {
        void onRouteClicked(String routeId);
    }

    void addActionCallback(ActionCallback callback);

    void removeActionCallback(ActionCallback callback);

    MapAutoScaleConfig getMapAutoScaleConfig();

    void setAutoScaleConfig(MapAutoScaleConfig config);

    RouteElementConfig getRouteElementConfig();

    void setRouteElementConfig(RouteElementConfig config);

    RouteStyleConfig getRouteStyleConfig();

    void setRouteStyleConfig(RouteStyleConfig config);

    void setBackupRoutesHidden(List<String> routeIds, boolean hidden);
}
