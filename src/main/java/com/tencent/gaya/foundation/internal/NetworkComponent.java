/*
 * Network service component that keeps one NetAdapterImpl and rebuilds its NetConfig.Options from
 * the SDK context's BizOptions whenever it is created or its context changes. applyOptions reads
 * the secret token, HTTPS flag, processors, argument bundle, flow rules and region host rules, and
 * replays them into fresh options. It then copies those values into the options kept from the
 * first call. doRequest sends a request straight through the adapter. newBuilder hands the
 * adapter, the current options and the context to a new request builder, so builders made before
 * onCreated get null options and a null context.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.net.NetAdapter;
import com.tencent.gaya.foundation.api.comps.service.net.NetConfig;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.util.Map;

@SDKCompRefer(interfaceCls = SDKNetwork.class, builderClasses = {NetProxyImpl.NetProxyBuilder.class,
                                                                 NetFlowImpl.NetFlowBuilder.class, }, optionsClasses = {NetConfigOptions.class, })
public class NetworkComponent extends StatelessComponent implements SDKNetwork {

    // One adapter for the component's whole lifetime, shared by doRequest and by every builder
    // from newBuilder.
    private final NetAdapter adapter = new NetAdapterImpl();

    private SDKContext sdkContext;

    private NetConfig.Options options;

    private void applyOptions(SDKContext sdkContext) {
        // Stored first so that newBuilder passes the latest context.
        this.sdkContext = sdkContext;
        BizOptions bizOptions = sdkContext.getOptions();

        // apply some required items.
        final String secretToken = bizOptions.getStringValue(NetConfig.Attribute.SECRET_TOKEN);
        final boolean forceHttps = bizOptions.getBoolValue(NetConfig.Attribute.FORCE_HTTPS);
        final HttpProcessor[] processors = bizOptions.getValue(NetConfig.Attribute.PROCESSORS, HttpProcessor[].class);
        final Bundle deviceInfo = bizOptions.getValue(NetConfig.Attribute.ARGUMENTS, Bundle.class);
        Map<String, String> flowRules = bizOptions.getValue(NetConfig.Attribute.FLOW_RULES, Map.class);
        Map<LocationRegion.RegionName, Map<String, String>> regionHostRules = bizOptions.getValue(NetConfig.Attribute.REGION_HOST_RULES,
                Map.class);

        // prepare new options.
        NetConfig.Options options = NetConfig.Companion.newOptions()
                .secretKey(secretToken)
                .forceHttps(forceHttps)
                .processors(processors)
                .arguments(deviceInfo);

        // apply flow rules to options.
        if (flowRules != null) {
            for (Map.Entry<String, String> entry : flowRules.entrySet()) {
                options.addNetFlowRule(entry.getKey(), entry.getValue());
            }
        }

        // apply region host rules to options.
        if (regionHostRules != null) {
            for (Map.Entry<LocationRegion.RegionName, Map<String, String>> entry : regionHostRules.entrySet()) {
                LocationRegion.RegionName regionName = entry.getKey();
                // Entries with a null region are skipped; a null rule map for a region is passed
                // on unchanged.
                if (regionName == null) {
                    continue;
                }
                options.addRegionHostRule(regionName, entry.getValue());
            }
        }

        // copy new values to old options.
        if (this.options != null) {
            this.options.data().copyFrom(options.data());
        } else {
            this.options = options;
        }
    }

    @Override
    public NetResponse doRequest(NetRequest request) {
        return adapter.doConnect(request);
    }

    @Override
    public NetRequest.Builder newBuilder() {
        return new NetRequestImpl.RequestBuilderImpl(adapter, options, sdkContext);
    }

    @Override
    public void onBizContextChange(SDKContext sdkContext) {
        super.onBizContextChange(sdkContext);
        applyOptions(sdkContext);
    }

    @Override
    public void onCreated(SDKContext sdkContext) {
        super.onCreated(sdkContext);
        applyOptions(sdkContext);
    }
}
