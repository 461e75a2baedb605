package com.tencent.navix.api;

import android.os.Looper;

import com.tencent.navix.api.layer.NavigatorLayerRoot;
import com.tencent.navix.api.location.LocationApi;
import com.tencent.navix.api.model.NavDayNightMode;
import com.tencent.navix.api.model.NavDayNightStatus;
import com.tencent.navix.api.model.NavRerouteReqParam;
import com.tencent.navix.api.model.NavRouteDataInfo;
import com.tencent.navix.api.model.NavTTSMode;
import com.tencent.navix.api.observer.BaseNavigatorObserver;
import com.tencent.navix.api.observer.NavigatorLogObserver;
import com.tencent.navix.api.plan.RoutePlanRequestCallback;
import com.tencent.navix.api.plan.RoutePlanRequester;
import com.tencent.navix.api.simulate.Simulator;
import com.tencent.navix.api.tts.NavigatorTTSPlayer;

/**
 * A navigator of one travel mode (NavigatorDrive, NavigatorWalk, NavigatorRide), handed out by
 * NavigatorZygote.navigator(): plans routes, runs navigation on one of them, and reports to its
 * observers and bound views.
 */
public interface Navigator {

    void searchRoute(RoutePlanRequester requester, RoutePlanRequestCallback<?> callback);

    /** Starts navigating the planned route with this route id. */
    void startNavigation(String routeId);

    void stopNavigation();

    boolean isNavigating();

    void reroute(NavRerouteReqParam param);

    NavRouteDataInfo getNavRouteDataInfo();

    void bindView(NavigatorLayerRoot<?> view);

    void unbindView(NavigatorLayerRoot<?> view);

    boolean registerObserver(BaseNavigatorObserver<?> observer);

    /** Callbacks arrive on callbackLooper, or on the reporting thread when it is null. */
    boolean registerObserver(BaseNavigatorObserver<?> observer, Looper callbackLooper);

    boolean unregisterObserver(BaseNavigatorObserver<?> observer);

    boolean registerObserver(NavigatorLogObserver observer, Looper callbackLooper);

    boolean unregisterObserver(NavigatorLogObserver observer);

    LocationApi locationApi();

    NavDayNightMode getNavDayNightMode();

    void setDayNightMode(NavDayNightMode mode);

    NavDayNightStatus getNavDayNightStatus();

    NavTTSMode getTTSMode();

    void setTTSMode(NavTTSMode mode);

    NavigatorTTSPlayer getTTSPlayer();

    void setTTSPlayer(NavigatorTTSPlayer player);

    /** Speaks the current guidance again. */
    void repeatTTS();

    Simulator simulator();
}
