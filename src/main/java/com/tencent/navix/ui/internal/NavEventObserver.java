package com.tencent.navix.ui.internal;

import com.tencent.navix.api.model.NavRouteDataInfo;

/**
 * A panel view of the navigation layer: told of navigator binding, navigation start and stop, and
 * each navigation data update.
 */
public interface NavEventObserver {

    void onViewBound();

    void onViewUnBound();

    void onNavigationStartReal();

    void onNavigationStopReal();

    void onNavDataInfoUpdate(NavRouteDataInfo info);
}
