/*
 * Wraps a JCE destination reroute struct as a NavRerouteReqParam. getData returns the struct,
 * getReasonEnum maps its reroute_reason_ through NavEnum.asEnum, and checkValid requires only a
 * destination. The nested builder sets that destination and wraps its struct on build.
 */
package com.tencent.navix.core.reroute;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.api.model.NavEnum;
import com.tencent.navix.api.model.NavRerouteReqParam;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.core.common.NavDataConverter;
import com.tencent.navix.core.common.jce.navcore.JCDestinationRerouteParam;

public class DestinationRerouteReqParam extends NavRerouteReqParam {

    public JCDestinationRerouteParam param;

    public DestinationRerouteReqParam(JCDestinationRerouteParam param) {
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
        // Valid whenever dest_ is non-null; no other field is checked.
        return param.dest_ != null;
    }

    public static class DestinationBuilder implements DestinationParamBuilder {

        /**
         * Shared with every param this builder builds, since build passes this object itself
         * rather than a copy.
         */
        public JCDestinationRerouteParam param = new JCDestinationRerouteParam();

        @Override
        public DestinationParamBuilder dest(NavSearchPoint dest) {
            param.dest_ = NavDataConverter.convertSearchPoint(dest);
            return this;
        }

        @Override
        public NavRerouteReqParam build() {
            return new DestinationRerouteReqParam(param);
        }
    }

}
