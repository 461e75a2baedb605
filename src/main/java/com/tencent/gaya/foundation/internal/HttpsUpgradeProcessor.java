package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;

public final class HttpsUpgradeProcessor implements RequestProcessor {

    private final boolean forceHttps;

    private HttpsUpgradeProcessor(boolean forceHttps) {
        super();
        this.forceHttps = forceHttps;
    }
    
    public static HttpsUpgradeProcessor create(boolean forceHttps) {
        return new HttpsUpgradeProcessor(forceHttps);
    }

    @Override
    public void onRequest(NetRequest request) {
        // When forcing, the URL is written back even if unchanged; other schemes pass through
        // untouched.
        if(forceHttps){
            String originUrl = request.getUrl();
            if(originUrl.startsWith("http://")) {
                originUrl = originUrl.replaceFirst("http://", "https://");
            }
            request.getBuilder().url(originUrl);
        }
    }
}
