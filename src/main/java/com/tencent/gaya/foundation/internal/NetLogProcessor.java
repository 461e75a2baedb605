/*
 * Logs each debuggable request and its response at debug level under the NET tag, acting as both a
 * request and a response processor. The SDKLog component is looked up from the SDKContext on every
 * call, so nothing is logged while that component is absent.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.foundation.api.comps.service.net.processor.ResponseProcessor;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.foundation.api.comps.tools.logger.CommonLogTags;
import com.tencent.gaya.framework.SDKContext;

public final class NetLogProcessor implements RequestProcessor, ResponseProcessor {

    private final SDKContext context;

    private NetLogProcessor(SDKContext context) {
        this.context = context;
    }

    public static NetLogProcessor create(SDKContext context) {
        return new NetLogProcessor(context);
    }

    @Override
    public void onRequest(NetRequest request) {
        SDKLog log = context.getComponent(SDKLog.class);
        if (request.isDebuggable() && log != null) {
            // Example: a request with id 7 and method GET logs "REQ[7][GET]: " followed by its
            // URL.
            log.d(CommonLogTags.NET, "REQ[" + request.getRequestId() + "][" + request.getMethod().name() + "]: " + request.getUrl());
        }
    }

    @Override
    public void onResponse(NetResponse response) {
        SDKLog log = context.getComponent(SDKLog.class);
        if (response.getRequest().isDebuggable() && log != null) {
            // For STRING bodies the decoded text is logged; for other body types only the type
            // name is logged, so raw or stream data is not read here. The trailing number is the
            // body's length() value.
            NetRequest.ResponseBodyType bodyType = response.getRequest().getRespBodyType();
            String message = bodyType.name();
            if (bodyType == NetRequest.ResponseBodyType.STRING) {
                message = response.getDataBody().dataString();
            }
            log.d(CommonLogTags.NET, "RESP[" + response.getRequest().getRequestId() + "]: " + message + " - " + response.getDataBody().length());
        }
    }
}
