/*
 * Plans and runs car navigation by passing each request to the inherited core object navCore under
 * the driving travel mode, and by turning its JCE results into API model objects. A route search
 * checks authorization and converts the requester's plan into a core request. When the core
 * replies, the code fills that same plan object, calls the caller's callback, and then tells
 * registered observers, but only on success. Binding a drive view gives its map handles to the
 * core and hooks up the junction enlarger's listener, and unbinding undoes both. Resume and pause
 * events of any activity in the app are passed to the core as app state and reported with the last
 * route session id.
 */
package com.tencent.navix.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.api.config.DestArriveConfig;
import com.tencent.navix.api.config.MultiRouteConfig;
import com.tencent.navix.api.layer.NavigatorLayerRoot;
import com.tencent.navix.api.model.NavDriveDataInfoEx;
import com.tencent.navix.api.model.NavDriveRoutePlan;
import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavWaypointArriveMode;
import com.tencent.navix.api.navigator.NavigatorDrive;
import com.tencent.navix.api.observer.BaseNavigatorObserver;
import com.tencent.navix.api.plan.RoutePlanRequestCallback;
import com.tencent.navix.api.plan.RoutePlanRequester;
import com.tencent.navix.core.auth.AuthChecker;
import com.tencent.navix.core.common.NavDataConverter;
import com.tencent.navix.core.common.jce.navcore.JCDriveNavDataInfoEx;
import com.tencent.navix.core.common.jce.navcore.JCDriveRoute;
import com.tencent.navix.core.common.jce.navcore.JCDriverRoutePlan;
import com.tencent.navix.core.common.jce.navcore.JCDriverRouteReqParam;
import com.tencent.navix.core.common.jce.navcore.JCError;
import com.tencent.navix.core.common.reporter.ErrorReporter;
import com.tencent.navix.core.common.reporter.ReportEvent;
import com.tencent.navix.core.enlarged.JunctionEnlarger;
import com.tencent.navix.core.enlarged.JunctionEnlarger.JunctionEnlargerConfig;

public final class DriveNavigator extends NavigatorX implements NavigatorDrive {

    /**
     * Route index that the next setMainRoute call hands to the core. That call resets it to 0, so
     * a value written here applies once: set it to 2, the next setMainRoute sends 2, and the call
     * after that sends 0.
     */
    public static volatile int mainRouteIndex = 0;
    /**
     * Session id from the most recent drive plan result the core returned. It is attached to
     * activity resume and pause reports, and because it is static, all instances share it.
     */
    public static String lastSessionId = "";

    /**
     * Each navigator gets its own enlarger, enabled and pointed at a bundled resource path. The
     * constructor adds it to the observer hub, and bindView gives it view listeners.
     */
    private final JunctionEnlarger enlargedJunction = new JunctionEnlarger(
            JunctionEnlargerConfig.newBuilder().setEnable(true).setResourcePath("com/tencent/navix/junction").build()
    );

    public DriveNavigator() {
        super(NavRouteReqParam.TravelMode.TravelModeDriving);
        // The enlarger is added as an observer at construction, whether or not a view is ever
        // bound.
        ObserverHub.addObserver(enlargedJunction);
        registerLifecycleCallbacks();
    }

    @Override
    public void bindView(NavigatorLayerRoot navigatorView) {
        // Only drive views carry the enlarger listener and the business map handle. Any other view
        // goes straight to the base binding.
        if (navigatorView instanceof DriveNavigatorView) {
            DriveNavigatorView driveNavigatorView = (DriveNavigatorView) navigatorView;
            // The view's listener is registered together with the main looper.
            enlargedJunction.registerListener(driveNavigatorView.getEnlargedMapListener(), Looper.getMainLooper());

            // The final true attaches these handles in the core for the driving mode. unbindView
            // passes false with the same handles.
            navCore.setMapHandle(
                    travelMode.asValue(),
                    driveNavigatorView.getTencentMapHandle(),
                    driveNavigatorView.getMapBizHandle(),
                    true
            );

        }
        // The base binding runs after the drive-specific setup, and unbindView likewise calls the
        // base after its own teardown.
        super.bindView(navigatorView);
    }

    @Override
    public void deleteAllBackupRoutes() {
        navCore.deleteAllFollowRoutes(travelMode.asValue());
    }

    @Override
    public int deleteBackupRoute(String routeID) {
        // A null or empty id returns -1 without calling the core; otherwise the core's own result
        // is returned.
        if (TextUtils.isEmpty(routeID)) return -1;
        return navCore.deleteFollowRoute(travelMode.asValue(), routeID);
    }

    @Override
    public void searchRoute(RoutePlanRequester planRequester, RoutePlanRequestCallback planRequestCallback) {
        // A non-zero flag means the requester failed authorization. The callback then gets a null
        // plan and an authentication error, the error is reported, and no request reaches the
        // core.
        final int flag = AuthChecker.check(planRequester);
        if (flag != 0) {
            NavError err = new NavError(
                    NavError.Code.AUTHENTICATION_ERROR.asValue(),
                    "\u9274\u6743\u5931\u8d25 " + flag
            );
            planRequestCallback.onResultCallback(null, err);
            ErrorReporter.getInstance().reportError(err.getErrorCode().asValue(), err.getMessage());
            return;
        }

        // This cast throws unless the requester produces a NavDriveRoutePlan. The same object is
        // later filled in place with the core's result.
        final NavDriveRoutePlan planData = (NavDriveRoutePlan) planRequester.obtainRoutePlan();

        JCDriverRouteReqParam jcReqData = NavDataConverter.toDriveReqParam(planData);

        // The core's reply comes back through the lambda, which captures the callback and planData
        // so the result is written into the caller's own plan.
        navCore.requestRoute(travelMode.asValue(), jcReqData, (result, errData) -> onRoutePlanResult(planRequestCallback, planData, result, errData));
    }

    @Override
    public void setDestArriveConfig(DestArriveConfig arriveConfig) {
        navCore.setDestArriveOffRouteRadius(travelMode.asValue(),
                arriveConfig.getRadiusOfDestArrive(),
                arriveConfig.getRadiusOfDestOffRoute()
        );
    }

    @Override
    public void setMainRoute(String routeID) {
        // Sends the pending static index, then clears it so later calls use 0.
        navCore.setMainRoute(travelMode.asValue(), routeID, mainRouteIndex);
        mainRouteIndex = 0;
    }


    @Override
    public void setMultiRouteConfig(MultiRouteConfig multiRouteConfig) {
        navCore.setMultiRoute(travelMode.asValue(),
                multiRouteConfig.isMultiRouteEnable(),
                multiRouteConfig.isShowMultiRouteOnNavStart()
        );
    }

    @Override
    public void setRoutePlanCacheSize(int size) {
        navCore.setRoutePlanCacheSize(travelMode.asValue(), size);
    }

    @Override
    public void setWaypointArriveMode(NavWaypointArriveMode mode) {
        navCore.setWaypointArriveMode(travelMode.asValue(), mode.asValue());
    }

    @Override
    public void unbindView(NavigatorLayerRoot navigatorView) {
        if (navigatorView instanceof DriveNavigatorView) {
            DriveNavigatorView driveNavigatorView = (DriveNavigatorView) navigatorView;
            enlargedJunction.unregisterListener(driveNavigatorView.getEnlargedMapListener());

            navCore.setMapHandle(
                    travelMode.asValue(),
                    driveNavigatorView.getTencentMapHandle(),
                    driveNavigatorView.getMapBizHandle(),
                    false
            );
        }
        super.unbindView(navigatorView);
    }

    @Override
    public NavDriveDataInfoEx getNavRouteDataInfo() {
        // The core's current data is cast to the drive type. A null means there is no data and is
        // returned as null.
        JCDriveNavDataInfoEx navDataInfoEx = (JCDriveNavDataInfoEx) navCore.getCurrentNavDataInfo(travelMode.asValue());
        if (navDataInfoEx == null) {
            return null;
        } else {
            return NavDataConverter.toDriveDataInfo(navDataInfoEx);
        }
    }

    /**
     * Hears every activity in the application, not only the one showing navigation, and only
     * resume and pause do any work.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            try {
                // The core gets app state 0 on resume and 1 on pause. Exceptions from the core or
                // from reporting are printed and caught, so they do not escape the lifecycle
                // callback.
                navCore.setAppState(travelMode.asValue(), 0);
                ReportEvent.create("ACTIVITY_RESUME", lastSessionId, "").report();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            try {
                navCore.setAppState(travelMode.asValue(), 1);
                ReportEvent.create("ACTIVITY_PAUSE", lastSessionId, "").report();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * Callbacks are registered only when the application context is an Application. Otherwise
     * nothing is registered and app-state updates never reach the core, and any exception here is
     * printed and ignored.
     */
    private void registerLifecycleCallbacks() {
        try {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext instanceof Application) {
                Application application = (Application) applicationContext;
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void notifyRouteSucceeded(final NavDriveRoutePlan routePlanData,
                                             BaseNavigatorObserver observer) {
        observer.onRouteRequestDidSucceed(routePlanData);
    }

    /**
     * Handles the core's reply. A null callback drops the reply completely, including the observer
     * notification. If the result is a drive plan, its flags, session id, routes and custom reason
     * are copied into planData and the session id is kept for lifecycle reports, and this happens
     * even when errData is also set.
     */
    private void onRoutePlanResult(RoutePlanRequestCallback planRequestCallback,
                                   NavDriveRoutePlan planData,
                                   JceStruct result, JCError errData) {
        if (planRequestCallback == null) return;

        if (result instanceof JCDriverRoutePlan) {
            final JCDriverRoutePlan jcPlanData = (JCDriverRoutePlan) result;
            planData.setHitEndAdsorbExtStrategy(jcPlanData.end_adsorb_ext_len_);
            planData.setIsSearchByRouteIDWorking(jcPlanData.is_chengkexuanlu_working);
            planData.setNavSessionId(jcPlanData.session_id_v2_);
            // The typed null picks the converter overload whose second parameter is a
            // JCDriveRoute.
            planData.setRouteDatas(NavDataConverter.toDriveRoutes(jcPlanData.drive_routes_, (JCDriveRoute) null));
            planData.setCustomRouteReason(NavDataConverter.toCustomRouteReason(jcPlanData.custom_route_reason_));
            lastSessionId = jcPlanData.session_id_v2_;
        }

        if (errData != null) {
            // On error the caller still receives planData, which may be partly filled, along with
            // the error, and the error is also sent to the reporter.
            planRequestCallback.onResultCallback(planData, new NavError(errData.code_, errData.msg_));
            ErrorReporter.getInstance().reportError(errData.code_, errData.msg_);
        } else {
            planRequestCallback.onResultCallback(planData, null);
        }

        // Observers hear onRouteRequestDidSucceed only when errData is null, and this runs after
        // the caller's callback.
        if (errData == null) {
            ObserverHub.getInstance().notifyObservers(BaseNavigatorObserver.class, o -> notifyRouteSucceeded(planData, o));
        }
    }


}
