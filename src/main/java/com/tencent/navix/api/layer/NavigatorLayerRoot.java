package com.tencent.navix.api.layer;

import com.tencent.navix.api.Navigator;
import com.tencent.navix.api.model.NavMode;

/**
 * The navigation map view a navigator is bound to (Navigator.bindView); holds the layers added on
 * top of it, the map follow mode, and must be given the host's lifecycle.
 *
 * @param <T> the navigator type it is bound to
 */
public interface NavigatorLayerRoot<T extends Navigator> extends NavigatorLayer<T> {

    /** Told when the follow mode changes (followed: the camera follows the car). */
    interface NavModeChangeCallback {
        void onNavModeChange(NavMode navMode, boolean followed);
    }

    void addViewLayer(NavigatorLayer<T> layer);

    void removeViewLayer(NavigatorLayer<T> layer);

    NavMode getNavMode();

    void setNavMode(NavMode navMode);

    boolean isFollowed();

    void setFollowed(boolean followed);

    void addNavModeChangeCallback(NavModeChangeCallback callback);

    void removeNavModeChangeCallback(NavModeChangeCallback callback);

    /** Hides or shows the route and its markers. */
    void setRouteElementHidden(boolean hidden);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
