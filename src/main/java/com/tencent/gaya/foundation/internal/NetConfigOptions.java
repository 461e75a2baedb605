/*
 * Collects network configuration into one KVMap.KeyValues, which data() hands out. Each setter
 * stores its value under a NetConfig.Attribute key and returns this for chaining. FORCE_HTTPS
 * starts as true. Flow rules and region host rules are kept in maps owned by this object, and the
 * whole map is stored again under its attribute after each addition.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.service.net.NetConfig;
import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.util.HashMap;
import java.util.Map;

public final class NetConfigOptions implements NetConfig.Options {

    private final KVMap.KeyValues values = new KVMap.KeyValues();
    private final Map<String, String> flowRules = new HashMap<>();
    private final HashMap<LocationRegion.RegionName, Map<String, String>> regionHostRules = new HashMap<>();

    private NetConfigOptions() {
        super();
        // Default: HTTPS is forced unless forceHttps(false) is called later.
        this.values.addValue(NetConfig.Attribute.FORCE_HTTPS, boolean.class, true);
    }

    @Override
    public NetConfig.Options addNetFlowRule(String flowName, String domain) {
        // A repeated flowName replaces its earlier domain.
        flowRules.put(flowName, domain);
        values.addValue(NetConfig.Attribute.FLOW_RULES, Map.class, flowRules);
        return this;
    }

    @Override
    public NetConfig.Options addRegionHostRule(LocationRegion.RegionName region, Map<String, String> rule) {
        // Rules for one region are merged: a second call with the same region adds to the map from
        // the first call and overwrites any keys that repeat.
        Map<String, String> regionRules = regionHostRules.get(region);
        if(regionRules == null) {
            regionRules = new HashMap<>();
            regionHostRules.put(region, regionRules);
        }
        regionRules.putAll(rule);
        values.addValue(NetConfig.Attribute.REGION_HOST_RULES, Map.class, regionHostRules);
        return this;
    }

    @Override
    public NetConfig.Options arguments(Bundle arguments) {
        // A null Bundle is ignored, so any earlier ARGUMENTS value stays in place.
        if (arguments != null) {
            this.values.addValue(NetConfig.Attribute.ARGUMENTS, Bundle.class, arguments);
        }
        return this;
    }

    @Override
    public KVMap.KeyValues data() {
        return this.values;
    }

    @Override
    public NetConfig.Options forceHttps(boolean force) {
        // Overwrites the true default stored by the constructor.
        this.values.addValue(NetConfig.Attribute.FORCE_HTTPS, boolean.class, force);
        return this;
    }

    @Override
    public NetConfig.Options netFlowLog(boolean flowLog) {
        // Stores the flowLog value that is passed.
        this.values.addValue(NetConfig.Attribute.NET_FLOW_LOG_ENABLE, boolean.class, flowLog);
        return this;
    }

    @Override
    public NetConfig.Options processors(HttpProcessor... processors) {
        this.values.addValue(NetConfig.Attribute.PROCESSORS, HttpProcessor[].class, processors);
        return this;
    }

    @Override
    public NetConfig.Options secretKey(String key) {
        this.values.addValue(NetConfig.Attribute.SECRET_TOKEN, String.class, key);
        return this;
    }
}
