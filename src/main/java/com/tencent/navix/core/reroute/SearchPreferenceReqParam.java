/*
 * Wraps a JCE search-preference reroute struct as a NavRerouteReqParam. Each of the builder's six
 * flags writes 1 or 0 into its own int field of one struct, which build wraps. checkValid accepts
 * every combination, and getReasonEnum maps reroute_reason_ through NavEnum.asEnum.
 */
package com.tencent.navix.core.reroute;

import com.qq.taf.jce.JceStruct;
import com.tencent.navix.api.model.NavEnum;
import com.tencent.navix.api.model.NavRerouteReqParam;
import com.tencent.navix.api.model.NavRouteReqParam;
import com.tencent.navix.core.common.jce.navcore.JCSearchPreferenceRerouteParam;

public class SearchPreferenceReqParam extends NavRerouteReqParam {

    public JCSearchPreferenceRerouteParam param;

    public SearchPreferenceReqParam(JCSearchPreferenceRerouteParam param) {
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
        // No check: any mix of preferences, even preferHighway and avoidHighway both true, is
        // passed on as set.
        return true;
    }

    public static class SearchPreferenceBuilder implements SearchPreferenceParamBuilder {

        public JCSearchPreferenceRerouteParam param = new JCSearchPreferenceRerouteParam();

        @Override
        public SearchPreferenceParamBuilder preferShortTime(boolean s) {
            // true becomes 1 and false becomes 0; a flag that is never set keeps whatever value
            // the new struct starts with.
            param.short_time_ = s ? 1 : 0;
            return this;
        }

        @Override
        public SearchPreferenceParamBuilder preferBigRoad(boolean s) {
            param.big_road_ = s ? 1 : 0;
            return this;
        }

        @Override
        public SearchPreferenceParamBuilder preferHighway(boolean s) {
            param.highway_ = s ? 1 : 0;
            return this;
        }

        @Override
        public SearchPreferenceParamBuilder avoidToll(boolean s) {
            param.no_toll_ = s ? 1 : 0;
            return this;
        }

        @Override
        public SearchPreferenceParamBuilder avoidHighway(boolean s) {
            param.no_highway_ = s ? 1 : 0;
            return this;
        }

        @Override
        public SearchPreferenceParamBuilder avoidTraffic(boolean s) {
            // Writes the traffic_ field; true here becomes 1, just as with the other flags.
            param.traffic_ = s ? 1 : 0;
            return this;
        }

        @Override
        public NavRerouteReqParam build() {
            return new SearchPreferenceReqParam(param);
        }
    }

}
