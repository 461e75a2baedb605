package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetFlow;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.foundation.api.comps.service.net.processor.ResponseProcessor;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.foundation.api.comps.tools.logger.CommonLogTags;
import com.tencent.gaya.framework.SDKContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the bytes sent and received per flow, a flow being a rule's name for the domain the
 * request goes to; logs each count when the flow's log print is on.
 */
final class FlowProcessor implements RequestProcessor, ResponseProcessor {
    private final NetFlow flow;
    private final SDKContext context;
    final Map<String, AtomicLong> bytes = new ConcurrentHashMap<>();

    private FlowProcessor(NetFlow flow, SDKContext context) {
        this.flow = flow;
        this.context = context;
    }

    static FlowProcessor create(NetFlow flow, SDKContext context) {
        return new FlowProcessor(flow, context);
    }

    private String flowOf(NetRequest request) {
        Map<String, String> rules = flow.getNetFlowRuleMap();
        if (rules != null) {
            for (Map.Entry<String, String> rule : rules.entrySet()) {
                if (request.getUrl().contains(rule.getValue())) return rule.getKey();
            }
        }
        return null;
    }

    private void count(NetRequest request, long length) {
        String name = flowOf(request);
        if (name == null || length <= 0) return;
        AtomicLong total = bytes.get(name);
        if (total == null) bytes.put(name, total = new AtomicLong());
        long now = total.addAndGet(length);
        SDKLog log = context.getComponent(SDKLog.class);
        if (flow.isEnableLogPrint() && log != null) log.d(CommonLogTags.NET, "FLOW[" + name + "]: " + now);
    }

    @Override
    public void onRequest(NetRequest request) {
        byte[] post = request.getPostData();
        count(request, post == null ? 0 : post.length);
    }

    @Override
    public void onResponse(NetResponse response) {
        if (response != null) count(response.getRequest(), response.getDataBody().length());
    }
}
