// Stand-in for the gaya SDK's ResponseProcessor: sees each response.
package com.tencent.gaya.foundation.api.comps.service.net.processor;

import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;

/** Runs on each response. */
public interface ResponseProcessor extends HttpProcessor {
    void onResponse(NetResponse response);
}
