// Stand-in for the gaya SDK's RequestProcessor: changes a request before it is sent.
package com.tencent.gaya.foundation.api.comps.service.net.processor;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;

/** Runs on each request before it is sent. */
public interface RequestProcessor extends HttpProcessor {
    void onRequest(NetRequest request);
}
