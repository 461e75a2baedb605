package com.tencent.gaya.foundation.api.comps.service.net;

import com.tencent.gaya.framework.interfaces.IBuilder;

import java.util.Map;

/**
 * Which traffic flow (by name) each request domain is counted under, and whether flows are logged.
 */
public interface NetFlow {

    Map<String, String> getNetFlowRuleMap();

    boolean isEnableLogPrint();

    interface Builder extends IBuilder<Object> {
        Builder addRule(String key, String value);

        Builder enableLogPrint(boolean enable);
    }

    /** Factory of flow builders. */
    final class Companion {
        private Companion() {
        }

        public static Builder newBuilder() {
            return new com.tencent.gaya.foundation.internal.NetFlowImpl.NetFlowBuilder();
        }
    }
}
