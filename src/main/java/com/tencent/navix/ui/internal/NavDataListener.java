package com.tencent.navix.ui.internal;

import com.tencent.navix.api.model.NavDriveDataInfo;
import com.tencent.navix.api.model.NavRouteDataInfo;

/**
 * A panel view that shows drive navigation data; other data is ignored.
 */
public interface NavDataListener extends NavEventObserver {

    void onNavDataInfoUpdate(NavDriveDataInfo info);

    @Override
    default void onNavDataInfoUpdate(NavRouteDataInfo info) {
        if (info instanceof NavDriveDataInfo) {
            onNavDataInfoUpdate((NavDriveDataInfo) info);
        }
    }
}
