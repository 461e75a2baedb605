package com.tencent.navix.ui.internal;

import com.tencent.navix.api.model.NavMode;

/**
 * A panel view that follows the map's nav mode (followed: the camera follows the car).
 */
public interface NavModeListener {

    void onNavModeChange(NavMode mode, boolean followed);
}
