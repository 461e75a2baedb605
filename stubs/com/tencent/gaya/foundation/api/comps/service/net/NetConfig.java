// Stand-in for the gaya SDK's NetConfig API: network settings (implemented in-tree by NetConfigOptions).
package com.tencent.gaya.foundation.api.comps.service.net;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.util.Map;

/** Settings of the network component. */
public interface NetConfig {
    /** Keys of the network settings. */
    interface Attribute {
        String FORCE_HTTPS = "net.force_https";
        String FLOW_RULES = "net.flow_rules";
        String REGION_HOST_RULES = "net.region_host_rules";
        String ARGUMENTS = "net.arguments";
        String NET_FLOW_LOG_ENABLE = "net.flow_log";
        String PROCESSORS = "net.processors";
        String SECRET_TOKEN = "net.secret";
    }

    /** Factory of the network settings (the in-tree NetConfigOptions). */
    final class Companion {
        private Companion() { }

        public static Options newOptions() {
            try {
                java.lang.reflect.Constructor<?> c = Class.forName("com.tencent.gaya.foundation.internal.NetConfigOptions").getDeclaredConstructor();
                c.setAccessible(true);
                return (Options) c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Builder of the network settings. */
    interface Options extends IKVOptions {
        Options addNetFlowRule(String flowName, String domain);

        Options addRegionHostRule(LocationRegion.RegionName region, Map<String, String> rule);

        Options arguments(Bundle arguments);

        Options forceHttps(boolean force);

        Options netFlowLog(boolean flowLog);

        Options processors(HttpProcessor... processors);

        Options secretKey(String key);
    }
}
