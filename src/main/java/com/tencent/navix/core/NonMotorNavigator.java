/*
 * Plans and runs routes for the non-motor travel modes, with the mode fixed by the subclass
 * constructor and passed on every core call. A route search checks authorization and converts the
 * requester's plan into a non-motor request. When the core replies, the code fills that same plan,
 * calls the caller's callback, and notifies observers only on success. Binding a map layer view
 * attaches its map handle to the core, and unbinding detaches it.
 */
package com.tencent.navix.core;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.api.layer.NavigatorLayerRoot;
import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavNonMotorDataInfo;
import com.tencent.navix.api.model.NavNonMotorRoutePlan;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.observer.BaseNavigatorObserver;
import com.tencent.navix.api.plan.RoutePlanRequestCallback;
import com.tencent.navix.api.plan.RoutePlanRequester;
import com.tencent.navix.core.auth.AuthChecker;
import com.tencent.navix.core.common.NavDataConverter;
import com.tencent.navix.core.common.jce.navcore.JCError;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorNavDataInfo;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorRoute;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorRoutePlan;
import com.tencent.navix.core.common.jce.navcore.JCNonMotorRouteReqParam;
import com.tencent.navix.core.view.MapLayerView;
import com.tencent.navix.internal.NavSession;

abstract class NonMotorNavigator extends NavigatorX implements NavSession {

    public NonMotorNavigator(NavRouteReqParam.TravelMode travelMode) {
        super(travelMode);
    }

    @Override
    public void bindView(NavigatorLayerRoot navigatorView) {
        if (navigatorView instanceof MapLayerView) {
            MapLayerView mapNavigatorView = (MapLayerView) navigatorView;
            // No business handle is passed, so 0L fills that slot. true attaches the handle here,
            // and unbindView passes false to detach it.
            navCore.setMapHandle(
                    travelMode.asValue(),
                    mapNavigatorView.getTencentMapHandle(),
                    0L,
                    true
            );
        }
        super.bindView(navigatorView);
    }

    @Override
    public void searchRoute(RoutePlanRequester routePlanRequester, RoutePlanRequestCallback planRequestCallback) {
        final int flag = AuthChecker.check(routePlanRequester);
        // On a non-zero flag the callback gets a null plan and an authentication error, and the
        // core is never asked for a route.
        if (flag != 0) {
            NavError err = new NavError(
                    NavError.Code.AUTHENTICATION_ERROR.asValue(),
                    "\u9274\u6743\u5931\u8d25 " + flag
            );
            planRequestCallback.onResultCallback(null, err);
            return;
        }

        // This cast fails unless the requester builds a NavNonMotorRoutePlan, and
        // onRoutePlanResult fills that object in place.
        final NavNonMotorRoutePlan planData = (NavNonMotorRoutePlan) routePlanRequester.obtainRoutePlan();
        JCNonMotorRouteReqParam jcReqData = NavDataConverter.toNonMotorReqParam(planData);

        // The lambda captures the callback and the plan so the core's reply is written into the
        // caller's own object.
        navCore.requestRoute(travelMode.asValue(), jcReqData, (result, errData) -> onRoutePlanResult(planRequestCallback, planData, result, errData));
    }

    @Override
    public void unbindView(NavigatorLayerRoot navigatorView) {
        if (navigatorView instanceof MapLayerView) {
            MapLayerView mapNavigatorView = (MapLayerView) navigatorView;
            navCore.setMapHandle(
                    travelMode.asValue(),
                    mapNavigatorView.getTencentMapHandle(),
                    0L,
                    false
            );
        }
        super.unbindView(navigatorView);
    }


    @Override
    public NavNonMotorDataInfo getNavRouteDataInfo() {
        // A null from the core means there is no current data and is passed on as null.
        JCNonMotorNavDataInfo dataInfo = (JCNonMotorNavDataInfo) navCore.getCurrentNavDataInfo(travelMode.asValue());
        if (dataInfo == null) {
            return null;
        } else {
            return NavDataConverter.toNonMotorDataInfo(dataInfo);
        }
    }

    private static void notifyRouteSucceeded(NavNonMotorRoutePlan routePlanData,
                                             BaseNavigatorObserver observer) {
        observer.onRouteRequestDidSucceed(routePlanData);
    }

    /**
     * A null callback drops the reply, and observers are not told either. A non-motor plan result
     * sets the session id and routes on planData even if errData is also set. The typed null picks
     * the JCNonMotorRoute overload of the route converter.
     */
    private void onRoutePlanResult(RoutePlanRequestCallback planRequestCallback, NavNonMotorRoutePlan planData,
                                   JceStruct result, JCError errData) {
        if (planRequestCallback == null) return;

        if (result instanceof JCNonMotorRoutePlan) {
            final JCNonMotorRoutePlan jcPlanData = (JCNonMotorRoutePlan) result;
            planData.setNavSessionId(jcPlanData.session_id_);
            planData.setRouteDatas(NavDataConverter.toNonMotorRoutes(jcPlanData.routes_, (JCNonMotorRoute) null));
        }

        if (errData != null) {
            // On error the caller gets planData, which may be partly filled, together with the
            // error built from the core's code and message.
            planRequestCallback.onResultCallback(planData, new NavError(errData.code_, errData.msg_));
        } else {
            planRequestCallback.onResultCallback(planData, null);
        }

        // Observers are told of success only when errData is null.
        if (errData == null) ObserverHub.getInstance().notifyObservers(BaseNavigatorObserver.class, o -> notifyRouteSucceeded(planData, o));
    }

}
