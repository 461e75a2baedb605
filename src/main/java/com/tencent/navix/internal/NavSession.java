package com.tencent.navix.internal;

import com.tencent.navix.api.Navigator;
import com.tencent.navix.api.model.NavNonMotorDataInfo;

/**
 * A walk or ride navigator, as the non-motor map views see it.
 */
public interface NavSession extends Navigator {

    @Override
    NavNonMotorDataInfo getNavRouteDataInfo();
}
