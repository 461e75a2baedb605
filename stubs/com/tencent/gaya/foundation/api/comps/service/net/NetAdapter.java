// Stand-in for the gaya SDK's NetAdapter: the HTTP stack a request is sent through.
package com.tencent.gaya.foundation.api.comps.service.net;

/** Sends requests and cancels them by id. */
public interface NetAdapter {
    NetResponse doConnect(NetRequest request);

    boolean cancel(long requestId);
}
