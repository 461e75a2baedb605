package com.tencent.navix.api.plan;

import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavRoutePlan;

/**
 * Receives the result of a drive route request in onResult.
 */
public interface DriveRoutePlanRequestCallback extends RoutePlanRequestCallback<NavDriveRoute> {

    void onResult(NavRoutePlan<NavDriveRoute> plan, NavError error);

    @Override
    default void onResultCallback(NavRoutePlan<NavDriveRoute> plan, NavError error) {
        onResult(plan, error);
    }
}
