package com.tencent.navix.api.plan;

import com.tencent.navix.api.model.NavDriveRoute;

/**
 * Plans drive routes without a navigator session (a stand-alone route search).
 */
public interface DriveRoutePlanService {

    void searchRoute(RoutePlanRequester requester, RoutePlanRequestCallback<NavDriveRoute> callback);
}
