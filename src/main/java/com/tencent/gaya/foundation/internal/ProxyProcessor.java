package com.tencent.gaya.foundation.internal;

import android.net.Uri;

import com.tencent.gaya.foundation.api.comps.service.net.NetProxy;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.framework.tools.TextUtils;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

/**
 * Sends a request whose host has a configured proxy through it: the host is replaced by the
 * proxy domain, and a socket address ("host:port") becomes an HTTP or SOCKS proxy of the request.
 */
final class ProxyProcessor implements RequestProcessor {
    private final List<NetProxy> proxies;

    private ProxyProcessor(List<NetProxy> proxies) {
        this.proxies = proxies;
    }

    static ProxyProcessor create(List<NetProxy> proxies) {
        return new ProxyProcessor(proxies);
    }

    @Override
    public void onRequest(NetRequest request) {
        Uri uri = Uri.parse(request.getUrl());
        String host = uri.getHost();
        for (NetProxy proxy : proxies) {
            if (host == null || !host.equals(proxy.getDomain())) continue;
            if (!TextUtils.isEmpty(proxy.getProxyDomain())) {
                request.getBuilder().url(uri.buildUpon().encodedAuthority(
                        uri.getPort() > 0 ? proxy.getProxyDomain() + ":" + uri.getPort() : proxy.getProxyDomain()).build().toString());
            }
            String address = proxy.getSocketAddress();
            int colon = address == null ? -1 : address.lastIndexOf(':');
            if (colon > 0) {
                Proxy.Type type = "socks".equalsIgnoreCase(proxy.getProxyType()) ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
                request.getBuilder().proxy(new Proxy(type, InetSocketAddress.createUnresolved(
                        address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)))));
            }
            return;
        }
    }
}
