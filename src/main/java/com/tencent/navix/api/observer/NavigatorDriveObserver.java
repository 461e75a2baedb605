package com.tencent.navix.api.observer;

import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavDriveRouteData;
import com.tencent.navix.api.model.NavDriveRoutePlan;
import com.tencent.navix.api.model.NavGpsStatusInfo;
import com.tencent.navix.api.model.NavLaneInfo;
import com.tencent.navix.api.model.NavParallelRoadStatus;
import com.tencent.navix.api.model.NavRecommendRouteInfo;
import com.tencent.navix.api.model.NavTTSMode;

import java.util.List;

/**
 * The events of drive navigation; each has an empty default.
 */
public interface NavigatorDriveObserver extends BaseNavigatorObserver<NavDriveRoutePlan> {

    default void onNavDataInfoUpdate(NavDriveDataInfo info) {
    }

    default void onUpdateRouteTraffic(List<NavDriveRouteData> routeDataList) {
    }

    default void onMainRouteDidChange(String routeId, int switchRouteType) {
    }

    default void onRecommendRouteInfo(NavRecommendRouteInfo info) {
    }

    default void onUpdateParallelRoad(NavParallelRoadStatus status) {
    }

    default void onWillShowLaneGuide(NavLaneInfo info) {
    }

    default void onHideLaneGuide() {
    }

    default void onGPSStatusChanged(NavGpsStatusInfo info) {
    }

    default void onTtsModeChange(NavTTSMode mode) {
    }
}
