/*
 * JSON-mapped model of a protocol file's business_conf object: a privacy flag, whether services
 * use HTTPS, and a list of domain proxy entries.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.foundation.api.comps.service.net.NetProxy;
import com.tencent.gaya.framework.annotation.Json;

import java.util.List;

public class RemoteConfigModel extends JsonModel {

    @Json(name = "privacy_protection")
    public boolean privacyProtection;

    /**
     * Its field initialiser is true, whereas privacyProtection starts out false.
     */
    @Json(name = "service_use_https")
    public boolean serviceUseHttps = true;

    // 详细格式参考 NetProxy, 此类定义专用于 JsonModel, 不必为此修改 NetProxy 接口定义.
    @Json(name = "http_proxy")
    public List<ProxyConfig> httpProxies;

    /**
     * Each parsed element is handed to the network layer as a NetProxy as it is; the getters only
     * expose the mapped fields.
     */
    public static final class ProxyConfig extends JsonModel implements NetProxy {

        @Json(name = "domain")
        public String domain;

        @Json(name = "proxy_domain")
        public String proxyDomain;

        @Json(name = "proxy_type")
        public String proxyType;

        @Json(name = "socket_address")
        public String socketAddress;

        @Override
        public final String getDomain() {
            return domain;
        }

        @Override
        public final String getProxyDomain() {
            return proxyDomain;
        }

        @Override
        public final String getProxyType() {
            return proxyType;
        }

        @Override
        public final String getSocketAddress() {
            return socketAddress;
        }
    }
}
