/*
 * Represents one HTTP request whose settings live in a key-value store filled by the nested
 * builder, and assembles the processor chains around the connection. The builder seeds the store
 * with the adapter, any option values, a timeout of 10000 and one retry; build wraps that same
 * store in a request. doRequest records the method, rebuilds both processor lists from the store
 * and the SDK context, then hands the request to the adapter's doConnect. Getters read the store
 * and fall back to defaults such as empty collections, GET, a STRING body type or the creation
 * time as id.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.service.net.NetAdapter;
import com.tencent.gaya.foundation.api.comps.service.net.NetConfig;
import com.tencent.gaya.foundation.api.comps.service.net.NetFlow;
import com.tencent.gaya.foundation.api.comps.service.net.NetProxy;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class NetRequestImpl implements NetRequest {
    private final KVMap.KeyValues values;
    private final RequestBuilderImpl builder;
    private final Map<LocationRegion.RegionName, Map<String, String>> regionHostRules;
    public final List<HttpProcessor> primaryProcessors;
    public final List<HttpProcessor> secondaryProcessors;
    private final SDKContext context;
    private final long createdNanos = System.nanoTime();

    public NetRequestImpl(RequestBuilderImpl builder, SDKContext context) {
        // This is the builder's own store, returned directly by data(), so later writes through
        // the builder, including the region set in configureChain, show up in these getters.
        this.values = builder.data();
        this.builder = builder;
        this.context = context;
        this.primaryProcessors = new ArrayList<>();
        this.secondaryProcessors = new ArrayList<>();
        // Region host rules are read once, at construction, from the SDK options rather than from
        // the request store.
        this.regionHostRules = context.getOptions().getValue(NetConfig.Attribute.REGION_HOST_RULES, Map.class);
    }

    /**
     * Both lists are cleared first, so calling doRequest more than once rebuilds the chains
     * instead of appending duplicate processors.
     */
    private void configureChain() {
        this.primaryProcessors.clear();
        this.secondaryProcessors.clear();
        final SDKContext context = this.context;
        if (context == null) return;
        final boolean forceHttps = values.getValue(NetConfig.Attribute.FORCE_HTTPS, boolean.class);
        final String secretKey = values.getValue(NetConfig.Attribute.SECRET_TOKEN, String.class);
        final boolean netFlowLogEnable = values.getValue(NetConfig.Attribute.NET_FLOW_LOG_ENABLE, boolean.class, false);
        final Map<String, String> rules = values.getValue(NetConfig.Attribute.FLOW_RULES, Map.class);
        // A region set on the request wins; otherwise the SDK-wide region is used, and a found
        // region is written back so getLocationRegion reports it.
        LocationRegion region = values.getValue(NetRequest.Attribute.LOCATION_REGION, LocationRegion.class);
        if (region == null) {
            region = this.context.getComponent(SDKInfo.class).getLocationRegion();
        }
        if (region != null) {
            builder.region(region);
        }
        NetFlow netFlow = null;
        // A NetFlow exists only when FLOW_RULES is present; each map entry becomes one rule, in
        // the map's iteration order.
        if (rules != null) {
            final NetFlow.Builder flowBuilder = NetFlow.Companion.newBuilder();
            for (Map.Entry<String, String> entry : rules.entrySet()) {
                flowBuilder.addRule(entry.getKey(), entry.getValue());
            }
            flowBuilder.enableLogPrint(netFlowLogEnable);
            netFlow = (NetFlow) flowBuilder.build();
        }
        final NetLogProcessor netLogProcessor = NetLogProcessor.create(context);
        final HttpsUpgradeProcessor httpsUpgradeProcessor = HttpsUpgradeProcessor.create(forceHttps);
        final ProxyProcessor proxyProcessor = ProxyProcessor.create(getNetProxies());
        final SignedRequestProcessor signedRequestProcessor = SignedRequestProcessor.forKey(secretKey);
        final HostRewriteProcessor hostRewriteProcessor = new HostRewriteProcessor(context, regionHostRules);
        // the flow processor is only used when no network proxies are configured
        final FlowProcessor flowProcessor = getNetProxies().isEmpty() && netFlow != null ? FlowProcessor.create(netFlow, context) : null;
        final List<HttpProcessor> userProcessors = getProcessors();
        // For example, with user processors U1 and U2 the primary list is Https, Signed, Proxy,
        // HostRewrite, U1, U2, NetLog, Flow. The secondary list is U1, U2, Flow, NetLog, with the
        // last two in reverse order.
        addPrimaryProcessors(
                httpsUpgradeProcessor,
                signedRequestProcessor,
                proxyProcessor,
                hostRewriteProcessor
        );
        addPrimaryProcessors(userProcessors);
        addPrimaryProcessors(
                netLogProcessor,
                flowProcessor
        );
        addSecondaryProcessors(userProcessors);
        addSecondaryProcessors(
                flowProcessor,
                netLogProcessor
        );
    }

    /**
     * Varargs overloads append in argument order, which fixes each processor's position in the
     * chain.
     */
    private void addPrimaryProcessors(HttpProcessor... processors) {
        this.primaryProcessors.addAll(Arrays.asList(processors));
    }

    private void addPrimaryProcessors(List<HttpProcessor> processors) {
        this.primaryProcessors.addAll(processors);
    }

    private List<HttpProcessor> getPrimaryProcessors() {
        return this.primaryProcessors;
    }

    private void addSecondaryProcessors(HttpProcessor... processors) {
        this.secondaryProcessors.addAll(Arrays.asList(processors));
    }

    private void addSecondaryProcessors(List<HttpProcessor> processors) {
        this.secondaryProcessors.addAll(processors);
    }

    private List<HttpProcessor> getSecondaryProcessors() {
        return this.secondaryProcessors;
    }

    /**
     * Cancellation goes through the adapter by id, so it targets whatever id getRequestId yields,
     * including the creation-time fallback.
     */
    @Override
    public final boolean cancel() {
        NetAdapter adapter = values.getValue(NetRequest.Attribute.ADAPTER, NetAdapter.class);
        return adapter.cancel(getRequestId());
    }

    /**
     * The method is stored before the chains are built and before doConnect, so getMethod returns
     * it while the adapter runs.
     */
    @Override
    public final NetResponse doRequest(NetMethod use) {
        getBuilder().netMethod(use);
        configureChain();
        NetAdapter adapter = values.getValue(NetRequest.Attribute.ADAPTER, NetAdapter.class);
        return adapter.doConnect(this);
    }

    @Override
    public final NetRequest.Builder getBuilder() {
        return builder;
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The empty default map is not stored, so changes made to it are not kept.
        Map<String, String> value = values.getValue(NetRequest.Attribute.HEADERS, Map.class);
        return value == null ? new HashMap<String, String>() : value;
    }

    @Override
    public final LocationRegion getLocationRegion() {
        return values.getValue(NetRequest.Attribute.LOCATION_REGION, LocationRegion.class, new LocationRegion());
    }

    @Override
    public final NetRequest.NetMethod getMethod() {
        NetMethod value = values.getValue(NetRequest.Attribute.METHOD, NetMethod.class);
        return value == null ? NetMethod.GET : value;
    }

    @Override
    public final List<NetProxy> getNetProxies() {
        List<NetProxy> netProxies = new ArrayList<>();
        // Proxies come from the SDK options, not from the request store, and a new list is built
        // on every call.
        NetProxy[] proxies = context.getOptions().getValue(NetRequest.Attribute.NET_PROXY, NetProxy[].class);
        if (proxies != null && proxies.length > 0) {
            netProxies.addAll(Streams.asList(proxies));
        }
        return netProxies;
    }

    @Override
    public final String getOriginalUrl() {
        String str = values.getValue(NetRequest.Attribute.ORIGINAL_URL, String.class);
        // A null or empty stored URL is reported as an empty string.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    @Override
    public final byte[] getPostData() {
        return values.getValue(NetRequest.Attribute.POST_DATA, byte[].class);
    }

    @Override
    public final List<HttpProcessor> getProcessors() {
        List<HttpProcessor> value = values.getValue(NetRequest.Attribute.PROCESSORS, List.class);
        return value == null ? new ArrayList<>() : value;
    }

    @Override
    public final Proxy getProxy() {
        return values.getValue(NetRequest.Attribute.HTTP_PROXY, Proxy.class);
    }

    @Override
    public final long getRequestId() {
        // falls back to the creation time when no explicit id was set
        return values.hasValue(NetRequest.Attribute.REQ_ID)
                ? values.getValue(NetRequest.Attribute.REQ_ID, Long.class) : createdNanos;
    }

    @Override
    public final NetRequest.ResponseBodyType getRespBodyType() {
        return values.getValue(NetRequest.Attribute.RESP_BODY_TYPE, NetRequest.ResponseBodyType.class, NetRequest.ResponseBodyType.STRING);
    }

    @Override
    public final Set<String> getRespHeaders() {
        Set<String> value = values.getValue(NetRequest.Attribute.RESP_HEADER_KEYS, Set.class);
        return value == null ? new HashSet<String>() : value;
    }

    @Override
    public final int getRetryNum() {
        // The builder constructor stores 1 here unless retryNum replaces it.
        return values.getValue(NetRequest.Attribute.RETRY_NUM, int.class);
    }

    @Override
    public final int getTimeOut() {
        // The builder constructor stores 10000 here unless timeOut replaces it.
        return values.getValue(NetRequest.Attribute.TIME_OUT, int.class);
    }

    @Override
    public final String getUrl() {
        String str = values.getValue(NetRequest.Attribute.URL, String.class);
        return TextUtils.isEmpty(str) ? "" : str;
    }

    @Override
    public final boolean isDebuggable() {
        // The debug setting is taken from the SDK options, not from the request.
        return context.getOptions().isDebug();
    }

    public static final class RequestBuilderImpl implements NetRequest.Builder {
        private final KVMap.KeyValues keyValues = new KVMap.KeyValues();
        private final SDKContext context;

        /**
         * The adapter goes in before the options are copied, and the timeout and retry defaults
         * are written after the copy.
         */
        public RequestBuilderImpl(NetAdapter adapter, NetConfig.Options options, SDKContext context) {
            this.context = context;
            keyValues.addValue(NetRequest.Attribute.ADAPTER, NetAdapter.class, adapter);
            if (options != null) {
                keyValues.copyFrom(options.data());
            }
            keyValues.addValue(NetRequest.Attribute.TIME_OUT, int.class, 10000);
            keyValues.addValue(NetRequest.Attribute.RETRY_NUM, int.class, 1);
        }

        /**
         * The header map is created lazily and stored once, so later header calls add to the same
         * map; a repeated key keeps the last value.
         */
        private static Map<String, String> ensureHeaders(KVMap.KeyValues values) {
            Map<String, String> map;
            if (values.hasValue(NetRequest.Attribute.HEADERS)) {
                map = values.getValue(NetRequest.Attribute.HEADERS, Map.class);
            } else {
                map = new HashMap<>();
                values.addValue(NetRequest.Attribute.HEADERS, Map.class, map);
            }
            return map;
        }

        @Override
        public final NetRequest.Builder adapter(NetAdapter adapter) {
            keyValues.addValue(NetRequest.Attribute.ADAPTER, NetAdapter.class, adapter);
            return this;
        }

        /**
         * A null processor is ignored. The others are appended in call order, which is the order
         * they take in both chains.
         */
        @Override
        public final NetRequest.Builder addProcessor(HttpProcessor httpProcessor) {
            if (httpProcessor == null) {
                return this;
            }
            List<HttpProcessor> value;
            if (keyValues.hasValue(NetRequest.Attribute.PROCESSORS)) {
                value = keyValues.getValue(NetRequest.Attribute.PROCESSORS, List.class);
            } else {
                value = new ArrayList<>();
                keyValues.addValue(NetRequest.Attribute.PROCESSORS, List.class, value);
            }
            value.add(httpProcessor);
            return this;
        }

        @Override
        public final NetRequest build() {
            return new NetRequestImpl(this, context);
        }

        @Override
        public final KVMap.KeyValues data() {
            return keyValues;
        }

        /**
         * Read by configureChain to set up HttpsUpgradeProcessor.
         */
        @Override
        public final NetRequest.Builder forceHttps(boolean b) {
            keyValues.addValue(NetConfig.Attribute.FORCE_HTTPS, boolean.class, b);
            return this;
        }

        @Override
        public final NetRequest.Builder gzip() {
            header("Accept-Encoding", "gzip");
            return this;
        }

        /**
         * A null or empty value is dropped without notice, so this method cannot set a header to
         * an empty value.
         */
        @Override
        public final NetRequest.Builder header(String key, String value) {
            if (TextUtils.isEmpty(value)) {
                return this;
            }
            ensureHeaders(keyValues).put(key, value);
            return this;
        }

        /**
         * Unlike the single-header form, putAll stores every entry as given, including empty
         * values.
         */
        @Override
        public final NetRequest.Builder header(Map<String, String> map) {
            if (map == null) return this;
            ensureHeaders(keyValues).putAll(map);
            return this;
        }

        @Override
        public final NetRequest.Builder netMethod(NetRequest.NetMethod post) {
            keyValues.addValue(NetRequest.Attribute.METHOD, NetMethod.class, post);
            return this;
        }

        @Override
        public final NetRequest.Builder postData(byte[] bArr) {
            keyValues.addValue(NetRequest.Attribute.POST_DATA, byte[].class, bArr);
            return this;
        }

        @Override
        public final NetRequest.Builder proxy(Proxy proxy) {
            keyValues.addValue(NetRequest.Attribute.HTTP_PROXY, Proxy.class, proxy);
            return this;
        }

        @Override
        public final NetRequest.Builder region(LocationRegion locationRegion) {
            keyValues.addValue(NetRequest.Attribute.LOCATION_REGION, LocationRegion.class, locationRegion);
            return this;
        }

        /**
         * Stored boxed as Long to match the type getRequestId reads back.
         */
        @Override
        public final NetRequest.Builder reqID(long id) {
            keyValues.addValue(NetRequest.Attribute.REQ_ID, Long.class, id);
            return this;
        }

        /**
         * Names accumulate across calls, and the set collapses duplicates.
         */
        @Override
        public final NetRequest.Builder respHeaders(String... strArr) {
            Set<String> value;
            if (keyValues.hasValue(NetRequest.Attribute.RESP_HEADER_KEYS)) {
                value = keyValues.getValue(NetRequest.Attribute.RESP_HEADER_KEYS, Set.class);
            } else {
                value = new HashSet<>();
                keyValues.addValue(NetRequest.Attribute.RESP_HEADER_KEYS, Set.class, value);
            }
            value.addAll(Arrays.asList(strArr));
            return this;
        }

        @Override
        public final NetRequest.Builder responseBody(NetRequest.ResponseBodyType stringContent) {
            keyValues.addValue(NetRequest.Attribute.RESP_BODY_TYPE, NetRequest.ResponseBodyType.class, stringContent);
            return this;
        }

        @Override
        public final NetRequest.Builder retryNum(int i) {
            keyValues.addValue(NetRequest.Attribute.RETRY_NUM, int.class, i);
            return this;
        }

        /**
         * Stored as SECRET_TOKEN, which configureChain passes to SignedRequestProcessor.forKey.
         */
        @Override
        public final NetRequest.Builder secretKey(String secretKey) {
            keyValues.addValue(NetConfig.Attribute.SECRET_TOKEN, String.class, secretKey);
            return this;
        }

        @Override
        public final NetRequest.Builder timeOut(int i) {
            keyValues.addValue(NetRequest.Attribute.TIME_OUT, int.class, i);
            return this;
        }

        /**
         * Only the first URL becomes the original: url("A") then url("B") gives getUrl "B" and
         * getOriginalUrl "A".
         */
        @Override
        public final NetRequest.Builder url(String url) {
            keyValues.addValue(NetRequest.Attribute.URL, String.class, url);
            if (!keyValues.hasValue(NetRequest.Attribute.ORIGINAL_URL)) {
                keyValues.addValue(NetRequest.Attribute.ORIGINAL_URL, String.class, url);
            }
            return this;
        }

        @Override
        public final NetRequest.Builder userAgent(String str) {
            if (!TextUtils.isEmpty(str)) {
                header("User-Agent", str);
            }
            return this;
        }
    }
}
