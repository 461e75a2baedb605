package com.tencent.navix.api.model;

/**
 * A navigation location update: the position on the main route.
 */
public class NavLocationInfo {

    private final NavRouteLocation mainRouteLocation;

    public NavLocationInfo(NavRouteLocation mainRouteLocation) {
        this.mainRouteLocation = mainRouteLocation;
    }

    public NavRouteLocation getMainRouteLocation() {
        return mainRouteLocation;
    }
}
