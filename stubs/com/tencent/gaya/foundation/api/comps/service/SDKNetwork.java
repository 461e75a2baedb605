// Stand-in for the gaya SDK's SDKNetwork component API (implemented in-tree by NetworkComponent).
package com.tencent.gaya.foundation.api.comps.service;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.framework.Component;

/** The network component of a biz: builds and sends requests. */
public interface SDKNetwork extends Component {
    NetRequest.Builder newBuilder();

    NetResponse doRequest(NetRequest request);
}
