package com.tencent.navix.api.observer;

import com.tencent.navix.api.model.NavDayNightStatus;
import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavLocationInfo;
import com.tencent.navix.api.model.NavNavigationStartFail;

/**
 * The navigation events common to every travel mode; each has an empty default.
 *
 * @param <P> the route plan type of the travel mode
 */
public interface BaseNavigatorObserver<P> extends PublicObserver {

    default void onRouteRequestDidSucceed(P plan) {
    }

    default void onDidStartNavigation() {
    }

    default void onDidStartNavigationFail(String tag, NavNavigationStartFail cause) {
    }

    default void onDidStopNavigation() {
    }

    default void onNavLocationInfoUpdate(NavLocationInfo info) {
    }

    /** A reroute began; reason is the engine's route search reason. */
    default void onStartRerouting(int reason) {
    }

    default void onRerouteDidSucceed(int reason, P plan) {
    }

    default void onRerouteDidFail(int reason, NavError error) {
    }

    default void onWillArriveDestination() {
    }

    default void onDayNightStatusChange(NavDayNightStatus status) {
    }
}
