/*
 * Wraps a JCE switch-parallel-road reroute struct as a NavRerouteReqParam. The builder's only
 * setter stores a user hint type, build wraps the builder's struct, and checkValid accepts any
 * value. getReasonEnum maps reroute_reason_ through NavEnum.asEnum.
 */
package com.tencent.navix.core.reroute;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.api.model.NavEnum;
import com.tencent.navix.api.model.NavRerouteReqParam;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.core.common.jce.navcore.JCSwitchParallelRoadRerouteParam;

public class SwitchParallelRoadReqParam extends NavRerouteReqParam {

    public JCSwitchParallelRoadRerouteParam param;

    public SwitchParallelRoadReqParam(JCSwitchParallelRoadRerouteParam param) {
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
        return true;
    }

    public static class SwitchParallelRoadBuilder implements SwitchParallelRoadParamBuilder {

        public JCSwitchParallelRoadRerouteParam param = new JCSwitchParallelRoadRerouteParam();

        @Override
        public SwitchParallelRoadParamBuilder userHintType(int hintType) {
            // The hint type is stored as given, with no range check here or in checkValid, so any
            // int reaches the request.
            param.user_hint_type_ = hintType;
            return this;
        }

        @Override
        public NavRerouteReqParam build() {
            return new SwitchParallelRoadReqParam(param);
        }
    }

}
