/*
 * Wraps a JCE waypoint reroute struct as a NavRerouteReqParam. The builder converts a list of
 * NavSearchPoint into the struct's waypoints, build wraps that struct, and checkValid requires at
 * least one waypoint.
 */
package com.tencent.navix.core.reroute;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.api.model.NavEnum;
import com.tencent.navix.api.model.NavRerouteReqParam;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.core.common.NavDataConverter;
import com.tencent.navix.core.common.jce.navcore.JCWaypointRerouteParam;

import java.util.List;

public class WaypointRerouteReqParam extends NavRerouteReqParam {

    public JCWaypointRerouteParam param;

    public WaypointRerouteReqParam(JCWaypointRerouteParam param) {
        this.param = param;
    }

    @Override
    public JceStruct getData() {
        return param;
    }

    @Override
    public NavRouteReqParam.RequestReason getReasonEnum() {
        return NavEnum.asEnum(NavRouteReqParam.RequestReason.values(), param.reroute_reason_);
    }

    @Override
    public boolean checkValid() {
        // A null list and an empty list both fail; one waypoint is enough.
        return param.waypoints_ != null && param.waypoints_.size() > 0;
    }

    public static class WaypointBuilder implements WaypointParamBuilder {

        /**
         * The same instance goes into every param this builder builds.
         */
        public JCWaypointRerouteParam param = new JCWaypointRerouteParam();

        @Override
        public WaypointParamBuilder waypoint(List<NavSearchPoint> waypoints) {
            // Each call replaces the previous list rather than appending to it.
            param.waypoints_ = NavDataConverter.convertSearchPoints(waypoints, null);
            return this;
        }

        @Override
        public NavRerouteReqParam build() {
            return new WaypointRerouteReqParam(param);
        }
    }

}
