/*
 * Wraps a JCE refresh reroute struct as a NavRerouteReqParam with no required fields. The builder
 * has no setters and build wraps its own struct, whose reroute_reason_ getReasonEnum maps through
 * NavEnum.asEnum.
 */
package com.tencent.navix.core.reroute;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.api.model.NavEnum;
import com.tencent.navix.api.model.NavRerouteReqParam;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.core.common.jce.navcore.JCRefreshRerouteParam;

public class RefreshRerouteReqParam extends NavRerouteReqParam {

    public JCRefreshRerouteParam param;

    public RefreshRerouteReqParam(JCRefreshRerouteParam param) {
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
        // Always true: a refresh needs no input beyond the struct itself.
        return true;
    }

    public static class RefreshBuilder implements RefreshParamBuilder {

        /**
         * Any change to this public field, before or after build, shows in the built param, since
         * the same object is wrapped.
         */
        public JCRefreshRerouteParam param = new JCRefreshRerouteParam();

        @Override
        public NavRerouteReqParam build() {
            return new RefreshRerouteReqParam(param);
        }
    }

}
