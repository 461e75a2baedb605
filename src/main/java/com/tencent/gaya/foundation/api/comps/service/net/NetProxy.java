package com.tencent.gaya.foundation.api.comps.service.net;

import com.tencent.gaya.framework.interfaces.IBuilder;

/**
 * A proxy rule: requests to a domain go through a proxy domain or socket address of a type.
 */
public interface NetProxy {

    String getDomain();

    String getProxyDomain();

    String getProxyType();

    String getSocketAddress();

    interface Builder extends IBuilder<Object> {
        Builder domain(String domain);

        Builder proxyDomain(String proxyDomain);

        Builder proxyType(String proxyType);

        Builder socketAddress(String socketAddress);
    }
}
