/*
 * Wraps a JCE off-course reroute struct as a NavRerouteReqParam. The builder offers no setters, so
 * build wraps its struct as constructed, and getReasonEnum reads reroute_reason_ from it through
 * NavEnum.asEnum.
 */
package com.tencent.navix.core.reroute;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.api.model.NavEnum;
import com.tencent.navix.api.model.NavRerouteReqParam;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.core.common.jce.navcore.JCOffCourseRerouteParam;

public class OffCourseRerouteReqParam extends NavRerouteReqParam {

    public JCOffCourseRerouteParam param;

    public OffCourseRerouteReqParam(JCOffCourseRerouteParam param) {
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
        // No field is required, so every off-course param is accepted.
        return true;
    }

    public static class OffCourseBuilder implements OffCourseParamBuilder {

        /**
         * One struct per builder, shared by every param it builds.
         */
        public JCOffCourseRerouteParam param = new JCOffCourseRerouteParam();

        @Override
        public NavRerouteReqParam build() {
            return new OffCourseRerouteReqParam(param);
        }
    }

}
