// Stand-in for the gaya SDK's NetHeader: a response's and its request's headers.
package com.tencent.gaya.foundation.api.comps.service.net;

import java.util.Map;

/** Header access of a response. */
public interface NetHeader {
    Map<String, String> all();

    String readReqHeaderValue(String key);

    String readRespHeaderValue(String key);
}
