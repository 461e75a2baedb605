/*
 * Holds net flow settings. A builder gathers key/value rules and a log-print flag, and build()
 * wraps that builder in a NetFlowImpl. The NetFlowImpl reads the builder's fields at call time
 * rather than copying them, so changes made to the builder after build() still show.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetFlow;

import java.util.HashMap;
import java.util.Map;

public final class NetFlowImpl implements NetFlow {

    public final static class NetFlowBuilder implements NetFlow.Builder {

        private boolean logPrintEnabled;
        private Map<String, String> rules;

        private NetFlow create() {
            return new NetFlowImpl(this);
        }

        @Override
        public final NetFlow.Builder addRule(String key, String value) {
            // The map is created only on the first rule, so getNetFlowRuleMap returns null when no
            // rule was ever added.
            if (rules == null) {
                rules = new HashMap<>();
            }
            rules.put(key, value);
            return this;
        }

        @Override
        public final Object build() {
            return new NetFlowImpl(this);
        }

        @Override
        public final NetFlow.Builder enableLogPrint(boolean enable) {
            this.logPrintEnabled = enable;
            return this;
        }
    }

    private final NetFlowBuilder builder;

    public NetFlowImpl(NetFlowBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final Map<String, String> getNetFlowRuleMap() {
        // A null builder gives an empty map here and false from isEnableLogPrint.
        if (builder != null) {
            return builder.rules;
        }
        return new HashMap<>();
    }

    @Override
    public final boolean isEnableLogPrint() {
        if (builder != null) {
            return builder.logPrintEnabled;
        }
        return false;
    }
}
