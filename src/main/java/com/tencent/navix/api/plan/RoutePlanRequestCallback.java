package com.tencent.navix.api.plan;

import com.tencent.navix.api.model.NavError;
import com.tencent.navix.api.model.NavRoutePlan;

/**
 * Receives the result of a route request: the plan (null when the request was refused) and the
 * error, null on success.
 *
 * @param <T> the route type
 */
public interface RoutePlanRequestCallback<T> {

    void onResultCallback(NavRoutePlan<T> plan, NavError error);
}
