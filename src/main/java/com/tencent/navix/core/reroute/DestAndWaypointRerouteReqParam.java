/*
 * Wraps a JCE destination-and-waypoint reroute struct as a NavRerouteReqParam. getData returns the
 * struct, getReasonEnum maps its reroute_reason_ through NavEnum.asEnum, and checkValid requires
 * both a destination and a non-empty waypoint list. The nested builder fills one struct through
 * dest and waypoint and wraps it on build.
 */
package com.tencent.navix.core.reroute;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.api.model.NavEnum;
import com.tencent.navix.api.model.NavRerouteReqParam;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.core.common.NavDataConverter;
import com.tencent.navix.core.common.jce.navcore.JCDestAndWaypointRerouteParam;

import java.util.List;

public class DestAndWaypointRerouteReqParam extends NavRerouteReqParam {

    public JCDestAndWaypointRerouteParam param;

    public DestAndWaypointRerouteReqParam(JCDestAndWaypointRerouteParam param) {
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
        // Fails when dest_ is null or when waypoints_ is null or empty, so a builder that only
        // called dest is rejected here.
        return param.dest_ != null && param.waypoints_ != null && param.waypoints_.size() > 0;
    }

    public static class DestAndWaypointBuilder implements DestAndWaypointParamBuilder {

        /**
         * Created once per builder and handed to build as is, so calling build twice returns two
         * params sharing this struct, and later setter calls change both.
         */
        public JCDestAndWaypointRerouteParam param = new JCDestAndWaypointRerouteParam();

        @Override
        public DestAndWaypointParamBuilder waypoint(List<NavSearchPoint> waypoints) {
            param.waypoints_ = NavDataConverter.convertSearchPoints(waypoints, null);
            return this;
        }

        @Override
        public DestAndWaypointParamBuilder dest(NavSearchPoint dest) {
            param.dest_ = NavDataConverter.convertSearchPoint(dest);
            return this;
        }

        @Override
        public NavRerouteReqParam build() {
            return new DestAndWaypointRerouteReqParam(param);
        }
    }
}
