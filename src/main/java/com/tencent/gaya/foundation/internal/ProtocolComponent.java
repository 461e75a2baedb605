/*
 * SDK component that builds protocols from options and keeps them on a stack whose top is the
 * active one. onCreated stores the context and pushes the first protocol. loadProtocol pushes
 * another from the current options and unloadProtocol pops. getCurrent and getService read the
 * top, falling back to a new FallbackProtocol when the stack is empty. Loading picks its source
 * from the RESOURCE option (asset name, raw resource id or inline JSON), reads it into a string
 * and parses it. A missing option, read failure, JSON error or partner mismatch gives a
 * FallbackProtocol rather than null.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.service.SDKProtocol;
import com.tencent.gaya.foundation.api.comps.service.net.NetProxy;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.protocol.Protocol;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.gaya.framework.StatefullComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.service.ProtocolService;
import com.tencent.gaya.framework.tools.JsonUtils;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SDKCompRefer(
        interfaceCls = SDKProtocol.class,
        optionsClasses = {ProtocolOptions.class},
        builderClasses = ProtocolBuilder.Builder.class
)
public class ProtocolComponent extends StatefullComponent implements SDKProtocol {

    // Top is the active protocol. An empty stack is served by a fresh FallbackProtocol on every
    // call, not a cached one.
    private final Stack<BaseProtocol> protocolStack = new Stack<>();
    public SDKContext sdkContext;

    // The data must be a String for Asset and Json and an Integer resource id for Raw. The key
    // doubles as the partner that the file's partner field must equal.
    private BaseProtocol loadFromValues(KVMap.KeyValues values) {
        BaseProtocol protocol;

        // fall back to the SDK api key when no key is given
        String key = values.getValue(Protocol.Options.Attribute.KEY, String.class);
        // The SDK api key is used only when the option is empty and both the context and SDKInfo
        // are available.
        if (TextUtils.isEmpty(key) && sdkContext != null) {
            SDKInfo sdkInfo = sdkContext.getComponent(SDKInfo.class);
            if (sdkInfo != null) {
                key = sdkInfo.getSdkApiKey();
            }
        }

        Object data = values.getValue(Protocol.Options.Attribute.RESOURCE_DATA, Object.class);

        if (data != null) {
            Protocol.Resource resource = values.getValue(Protocol.Options.Attribute.RESOURCE, Protocol.Resource.class);

            if (resource != null) {
                switch (resource) {
                    case Asset:
                        protocol = loadFromAsset(sdkContext.getContext(), key, (String) data);
                        break;
                    case Raw:
                        protocol = loadFromRaw(sdkContext.getContext(), key, (Integer) data);
                        break;
                    case Json:
                        protocol = parseProtocolJson(key, (String) data);
                        break;
                    default:
                        protocol = null;
                }
            } else {
                protocol = null;
            }
        } else {
            protocol = null;
        }

        // Extras from EXTRA_QUERY go into every service of a parsed protocol; a fallback gets
        // none.
        if (protocol != null) {
            protocol.addExtras(values.getValue(Protocol.Options.Attribute.EXTRA_QUERY, Map.class));
        } else {
            protocol = new FallbackProtocol(sdkContext);
        }

        return protocol;
    }

    // Reads the whole stream in 1 KB chunks, decodes it as UTF-8 and parses it. Both streams are
    // closed on every path, so the caller must not reuse the stream. A null stream or read error
    // gives a FallbackProtocol.
    private BaseProtocol loadFromStream(String partner, InputStream raw) {
        BaseProtocol ret = null;
        if (raw != null) {
            ByteArrayOutputStream baos = null;
            try {
                byte[] buf = new byte[1024];
                baos = new ByteArrayOutputStream();
                int len;
                while (-1 != (len = raw.read(buf))) {
                    baos.write(buf, 0, len);
                }
                String jsonConf = new String(baos.toByteArray(), Charset.forName("UTF-8"));
                ret = parseProtocolJson(partner, jsonConf);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                Streams.safeClose(baos);
                Streams.safeClose(raw);
            }
        }
        if (null == ret) {
            ret = new FallbackProtocol(this.sdkContext);
        }
        return ret;
    }

    // Returns null, not a fallback, when the asset cannot be opened; loadFromValues replaces that
    // null with a fallback.
    private BaseProtocol loadFromAsset(Context context, String partner, String resName) {
        BaseProtocol ret = null;
        try {
            InputStream raw = context.getResources().getAssets().open(resName);
            ret = loadFromStream(partner, raw);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    private BaseProtocol loadFromRaw(Context context, String partner, int resId) {
        return loadFromStream(partner, context.getResources().openRawResource(resId));
    }

    // A file is accepted only when it carries a protocol marker other than "-1" and its partner
    // field equals the given partner. E.g. {"sdk_protocol":"1","_private_partner":"k"} with
    // partner k passes, while a missing marker, or a missing partner field (read as "_unknown")
    // checked against k, gives a fallback.
    private BaseProtocol parseProtocolJson(String partner, String jsonStr) {
        BaseProtocol ret = null;
        try {
            JSONObject objJson = new JSONObject(jsonStr);
            String protocol = objJson.optString(BaseProtocol.protocolKey, "-1");
            String ptn = objJson.optString(BaseProtocol.partnerKey, "_unknown");
            if (!("-1".equals(protocol)) && ptn.equals(partner)) {
                // Services are resolved against this RemoteProtocol's own registry, so names in
                // the file that it did not register are skipped.
                RemoteProtocol protocolImpl = new RemoteProtocol(sdkContext);

                JSONObject confJson = objJson.optJSONObject(BaseProtocol.businessConfKey);
                if (confJson != null) {
                    RemoteConfigModel configModel = JsonUtils.parseToModel(confJson, RemoteConfigModel.class);

                    ProtocolSettings.Builder builder = new ProtocolSettings.Builder();

                    builder.privacyProtection(configModel.privacyProtection);
                    builder.httpProxy(configModel.httpProxies);
                    builder.serviceHttps(configModel.serviceUseHttps);

                    // Assigned before any service is fetched below, so every proxy created here
                    // picks up these settings.
                    protocolImpl.conf = builder.build();

                    // apply the privacy policy and proxies to the protocol's options
                    protocolImpl.options.data()
                            .addValue(SDKOptions.GlobalOptions.Attribute.PRIVACY_POLICY, boolean.class, configModel.privacyProtection);
                    if (configModel.httpProxies != null) {
                        protocolImpl.options.data()
                                .addValue(NetRequest.Attribute.NET_PROXY, NetProxy[].class,
                                configModel.httpProxies.toArray(new NetProxy[]{}));
                    }
                }

                // Per service, status 0 disables it, 2 enables it against the test host, and any
                // other value (default 1) enables it normally. Port defaults to -1. Host and test
                // host are overwritten only when non-empty, and https only when the field is
                // present.
                JSONArray services = objJson.optJSONArray(BaseProtocol.servicesKey);
                if (services != null && services.length() > 0) {
                    for (int i = 0; i < services.length(); i++) {
                        // An element that is not an object throws JSONException, which abandons
                        // the whole file and gives a fallback.
                        JSONObject s = services.getJSONObject(i);
                        if (s != null) {
                            String name = s.optString("name", null);
                            if (!android.text.TextUtils.isEmpty(name)) {
                                ProtocolService<?> service = protocolImpl.getService(name);
                                if (service != null) {
                                    int status = s.optInt("status", 1);
                                    String host = s.optString("host", null);
                                    String hostTest = s.optString("host_test", null);

                                    if (s.has("https")) {
                                        // An https value that cannot be read as a boolean is
                                        // printed and ignored; the rest of the entry is still
                                        // applied.
                                        try {
                                            service.setUseHttps(s.getBoolean("https"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    service.setPort(s.optInt("port", -1));
                                    service.setAllow(status != 0);
                                    if (!android.text.TextUtils.isEmpty(host)) service.setHost(host);
                                    if (!android.text.TextUtils.isEmpty(hostTest)) service.setHostTest(hostTest);
                                    service.setUseTest(status == 2);
                                }
                            }
                        }
                    }
                }
                ret = protocolImpl;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (null == ret) {
            ret = new FallbackProtocol(this.sdkContext);
        }

        return ret;
    }

    @Override
    public void onCreated(SDKContext context) {
        super.onCreated(context);

        sdkContext = context;

        // The context is stored first because loading reads it for the SDK key and for resources.
        protocolStack.push(loadFromValues(context.getOptions().data()));
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
    }

    @Override
    public Protocol getCurrent() {
        if (!protocolStack.empty()) {
            return protocolStack.peek();
        } else {
            return new FallbackProtocol(sdkContext);
        }
    }

    @Override
    public void loadProtocol() {
        KVMap.KeyValues values = sdkContext.getOptions().data();
        protocolStack.push(loadFromValues(values));
    }

    // Popping the last protocol leaves the stack empty, after which every read falls back.
    @Override
    public void unloadProtocol() {
        if (!protocolStack.empty()) {
            protocolStack.pop();
        }
    }

    @Override
    public Protocol newProtocol(Protocol.Options options) {
        KVMap.KeyValues values = options.data();
        return loadFromValues(values);
    }

    @Override
    public <S extends ProtocolService<?>> S getService(Class<S> serviceClass) {
        if (!protocolStack.empty()) {
            BaseProtocol protocol = protocolStack.peek();
            return protocol.getServiceByClass(serviceClass);
        } else {
            FallbackProtocol protocol = new FallbackProtocol(sdkContext);
            return protocol.getServiceByClass(serviceClass);
        }
    }
}
