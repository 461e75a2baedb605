/*
 * Plans driving routes through the native navigator engine. searchRoute checks the requester's
 * authorization, converts its drive plan into a native request parameter and asks the engine for a
 * standalone driving route. The engine's asynchronous reply goes to fillRoutePlan, which copies
 * the result fields into the same plan object the requester supplied and then invokes the caller's
 * callback once. Authorization failures and engine errors are also forwarded to the shared
 * ErrorReporter.
 */
package com.tencent.navix.core;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavDriveRoutePlan;
import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.plan.DriveRoutePlanService;
import com.tencent.navix.api.plan.RoutePlanRequestCallback;
import com.tencent.navix.api.plan.RoutePlanRequester;
import com.tencent.navix.core.auth.AuthChecker;
import com.tencent.navix.core.common.NavDataConverter;
import com.tencent.navix.core.common.jce.navcore.JCDriverRoutePlan;
import com.tencent.navix.core.common.jce.navcore.JCDriverRouteReqParam;
import com.tencent.navix.core.common.jce.navcore.JCError;
import com.tencent.navix.core.common.reporter.ErrorReporter;
import com.tencent.navix.core.jni.NavigatorJNI;

public class DriveRoutePlanServiceImpl implements DriveRoutePlanService {

    /**
     * Engine handle fetched once at construction; if it is null, searchRoute does nothing for
     * every request.
     */
    private final com.tencent.navix.core.jni.NavigatorJNI navigatorJni;

    public DriveRoutePlanServiceImpl() {
        this.navigatorJni = NavigatorJNI.instance();
    }

    @Override
    public void searchRoute(RoutePlanRequester requester, RoutePlanRequestCallback<NavDriveRoute> callback) {
        // With a null callback or no engine handle the request is dropped: no callback, no error
        // report and no engine call.
        if (callback != null && null != navigatorJni) {

            // Any nonzero code from AuthChecker counts as failure; the callback then receives a
            // null plan and an AUTHENTICATION_ERROR whose message includes that code, and no route
            // request is sent.
            final int errno = com.tencent.navix.core.auth.AuthChecker.check(requester);
            if (errno != 0) {
                final NavError error = new NavError(NavError.Code.AUTHENTICATION_ERROR.asValue(), "鉴权失败 " + errno);
                callback.onResultCallback(null, error);
                com.tencent.navix.core.common.reporter.ErrorReporter.getInstance().reportError(error.getErrorCode().asValue(), error.getMessage());
                return;
            }
            // The cast requires the requester to supply a NavDriveRoutePlan; any other plan type
            // throws ClassCastException here, before the engine is called.
            final NavDriveRoutePlan requestPlan = (NavDriveRoutePlan) requester.obtainRoutePlan();
            final JCDriverRouteReqParam reqParam = NavDataConverter.toReqParam(requestPlan);
            // The driving travel-mode value selects the driving planner in the engine; the lambda
            // runs when the engine answers, so the callback fires after searchRoute has returned.
            navigatorJni.requestRouteStandAlone(NavRouteReqParam.TravelMode.TravelModeDriving.asValue(), reqParam, (resp, error) -> {
                fillRoutePlan(requestPlan, callback, resp, error);
            });
        }
    }

    /**
     * The plan is filled only when the response is a JCDriverRoutePlan; otherwise it is returned
     * to the caller unchanged. An error and a response are handled independently, so a plan may be
     * filled and still be delivered together with an error.
     */
    private static void fillRoutePlan(final NavDriveRoutePlan plan, final RoutePlanRequestCallback callback, final JceStruct response, final JCError error) {
        //noinspection unchecked
        if (response instanceof JCDriverRoutePlan) {
            final JCDriverRoutePlan resp = (JCDriverRoutePlan) response;
            plan.setHitEndAdsorbExtStrategy(resp.end_adsorb_ext_len_);//end_adsorb_ext_len_
            plan.setIsSearchByRouteIDWorking(resp.is_chengkexuanlu_working);
            plan.setNavSessionId(resp.session_id_);
            // Passing null as the second argument converts the native route list without any extra
            // context object.
            plan.setRouteDatas(NavDataConverter.toDriveRoutes(resp.drive_routes_, null));//drive_routes_

            //自定义路线reason
            plan.setCustomRouteReason(NavDataConverter.toCustomRouteReason(resp.custom_route_reason_));
        }
        // Exactly one callback is made per reply: with a NavError built from the engine's code and
        // message when an error is present, otherwise with a null error.
        if (null != error) {
            //noinspection unchecked
            callback.onResultCallback(plan, new NavError(error.code_, error.msg_));
            com.tencent.navix.core.common.reporter.ErrorReporter.getInstance().reportError(error.code_, error.msg_);
        } else {
            //noinspection unchecked
            callback.onResultCallback(plan, null);
        }
    }
}
