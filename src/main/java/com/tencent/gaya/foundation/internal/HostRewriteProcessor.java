package com.tencent.gaya.foundation.internal;

import android.net.Uri;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.util.Map;

/** Replaces a request's host by the host the rules give for the request's location region. */
final class HostRewriteProcessor implements RequestProcessor {
    private final SDKContext context;
    private final Map<LocationRegion.RegionName, Map<String, String>> rules;

    HostRewriteProcessor(SDKContext context, Map<LocationRegion.RegionName, Map<String, String>> rules) {
        this.context = context;
        this.rules = rules;
    }

    @Override
    public void onRequest(NetRequest request) {
        LocationRegion region = request.getLocationRegion();
        Map<String, String> hosts = rules == null || region == null ? null : rules.get(region.getName());
        Uri uri = Uri.parse(request.getUrl());
        String host = hosts == null || uri.getHost() == null ? null : hosts.get(uri.getHost());
        if (host != null) {
            request.getBuilder().url(uri.buildUpon().encodedAuthority(uri.getPort() > 0 ? host + ":" + uri.getPort() : host).build().toString());
        }
    }
}
