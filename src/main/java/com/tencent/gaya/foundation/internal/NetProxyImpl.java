/*
 * Describes a network proxy as four strings: a domain, a proxy domain, a socket address and a
 * proxy type. Each builder setter stores one value and returns the builder. build() wraps the
 * builder in a NetProxyImpl whose getters read the builder's fields at call time, so unset values
 * come back as null and changes made to the builder after build() stay visible.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetProxy;

public final class NetProxyImpl implements NetProxy {

    public final static class NetProxyBuilder implements NetProxy.Builder {

        private String domain;
        private String proxyDomain;
        private String socketAddress;
        private String proxyType;

        /**
         * Builds the same object as build() but returns it typed as NetProxy.
         */
        private NetProxy create() {
            return new NetProxyImpl(this);
        }

        @Override
        public final Object build() {
            return new NetProxyImpl(this);
        }

        @Override
        public final NetProxy.Builder domain(String domain) {
            this.domain = domain;
            return this;
        }

        @Override
        public final NetProxy.Builder proxyDomain(String proxyDomain) {
            this.proxyDomain = proxyDomain;
            return this;
        }

        @Override
        public final NetProxy.Builder proxyType(String proxyType) {
            this.proxyType = proxyType;
            return this;
        }

        @Override
        public final NetProxy.Builder socketAddress(String socketAddress) {
            this.socketAddress = socketAddress;
            return this;
        }
    }

    private final NetProxyBuilder builder;

    public NetProxyImpl(NetProxyBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final String getDomain() {
        return builder.domain;
    }

    @Override
    public final String getProxyDomain() {
        return builder.proxyDomain;
    }

    @Override
    public final String getProxyType() {
        return builder.proxyType;
    }

    @Override
    public final String getSocketAddress() {
        return builder.socketAddress;
    }
}
