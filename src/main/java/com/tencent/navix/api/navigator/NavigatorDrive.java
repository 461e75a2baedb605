package com.tencent.navix.api.navigator;

import com.tencent.navix.api.Navigator;
import com.tencent.navix.api.config.DestArriveConfig;
import com.tencent.navix.api.config.MultiRouteConfig;
import com.tencent.navix.api.model.NavDriveDataInfoEx;
import com.tencent.navix.api.model.NavWaypointArriveMode;

/**
 * The drive navigator: besides the Navigator basics, backup routes, the main route switch and the
 * arrival settings.
 */
public interface NavigatorDrive extends Navigator {

    @Override
    NavDriveDataInfoEx getNavRouteDataInfo();

    void setMainRoute(String routeId);

    void deleteAllBackupRoutes();

    /** Removes one backup route; returns the engine's result, -1 for an empty id. */
    int deleteBackupRoute(String routeId);

    void setMultiRouteConfig(MultiRouteConfig config);

    void setDestArriveConfig(DestArriveConfig config);

    void setRoutePlanCacheSize(int size);

    void setWaypointArriveMode(NavWaypointArriveMode mode);
}
