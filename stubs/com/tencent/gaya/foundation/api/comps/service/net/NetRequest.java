// Stand-in for the gaya SDK's NetRequest API (implemented in-tree by NetRequestImpl).
package com.tencent.gaya.foundation.api.comps.service.net;

import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One HTTP request of the SDK's network component. */
public interface NetRequest {
    enum NetMethod { GET, POST }

    /** How the response body is handed out. */
    enum ResponseBodyType { STRING, RAW, STREAM }

    /** Keys of a request's settings. */
    interface Attribute {
            String ADAPTER = "req.adapter";
            String HEADERS = "req.headers";
            String HTTP_PROXY = "req.http_proxy";
            String LOCATION_REGION = "req.location_region";
            String METHOD = "req.method";
            String NET_PROXY = "req.net_proxy";
            String ORIGINAL_URL = "req.original_url";
            String POST_DATA = "req.post_data";
            String PROCESSORS = "req.processors";
            String REQ_ID = "req.req_id";
            String RESP_BODY_TYPE = "req.resp_body_type";
            String RESP_HEADER_KEYS = "req.resp_header_keys";
            String RETRY_NUM = "req.retry_num";
            String TIME_OUT = "req.time_out";
            String URL = "req.url";
    }

    /** Sets up a request. */
    interface Builder extends IKVOptions {
        Builder adapter(NetAdapter adapter);
        Builder addProcessor(HttpProcessor httpProcessor);
        NetRequest build();
        Builder forceHttps(boolean b);
        Builder gzip();
        Builder header(String key, String value);
        Builder header(Map<String, String> map);
        Builder netMethod(NetMethod post);
        Builder postData(byte[] bArr);
        Builder proxy(Proxy proxy);
        Builder region(LocationRegion locationRegion);
        Builder reqID(long id);
        Builder respHeaders(String... strArr);
        Builder responseBody(ResponseBodyType stringContent);
        Builder retryNum(int i);
        Builder secretKey(String secretKey);
        Builder timeOut(int i);
        Builder url(String url);
        Builder userAgent(String str);
    }

    boolean cancel();
    NetResponse doRequest(NetMethod use);
    Builder getBuilder();
    Map<String, String> getHeaders();
    LocationRegion getLocationRegion();
    NetMethod getMethod();
    List<NetProxy> getNetProxies();
    String getOriginalUrl();
    byte[] getPostData();
    List<HttpProcessor> getProcessors();
    Proxy getProxy();
    long getRequestId();
    ResponseBodyType getRespBodyType();
    Set<String> getRespHeaders();
    int getRetryNum();
    int getTimeOut();
    String getUrl();
    boolean isDebuggable();
}
