// Stand-in for the gaya SDK's HttpProcessor: a hook on requests or responses.
package com.tencent.gaya.foundation.api.comps.service.net.processor;

/** A hook the network component runs on requests or responses. */
public interface HttpProcessor {
}
