/*
 * Wraps a JCE restore-route struct as a NavRerouteReqParam. The builder records a route id, a
 * web-service request id and an optional destination, and build wraps that struct. checkValid
 * requires both ids, and getReasonEnum maps reroute_reason_ through NavEnum.asEnum.
 */
package com.tencent.navix.core.reroute;

import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.api.model.NavEnum;
import com.tencent.navix.api.model.NavRerouteReqParam;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.api.model.NavSearchPoint;
import com.tencent.navix.core.common.NavDataConverter;
import com.tencent.navix.core.common.jce.navcore.JCRestoreRouteRerouteParam;

public class RestoreRouteReqParam extends NavRerouteReqParam {

    public JCRestoreRouteRerouteParam param;

    public RestoreRouteReqParam(JCRestoreRouteRerouteParam param) {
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
        // TextUtils.isEmpty is true for null and for an empty string, so both ids must be set and
        // non-empty; dest_ is not checked, so a restore without a destination still passes.
        return !TextUtils.isEmpty(param.route_id_) && !TextUtils.isEmpty(param.ws_request_id_);
    }

    public static class RestoreBuilder implements RestoreParamBuilder {

        public JCRestoreRouteRerouteParam param = new JCRestoreRouteRerouteParam();

        @Override
        public RestoreParamBuilder routeId(String routeId) {
            // Stored unchanged; nothing checks it until checkValid.
            param.route_id_ = routeId;
            return this;
        }

        @Override
        public RestoreParamBuilder webServiceRequestId(String webReqId) {
            param.ws_request_id_ = webReqId;
            return this;
        }

        @Override
        public RestoreParamBuilder dest(NavSearchPoint dest) {
            param.dest_ = NavDataConverter.convertSearchPoint(dest);
            return this;
        }

        @Override
        public NavRerouteReqParam build() {
            return new RestoreRouteReqParam(param);
        }
    }
}
