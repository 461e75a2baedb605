// Stand-in for the gaya SDK's NetResponse API (implemented in-tree by NetResponseImpl).
package com.tencent.gaya.foundation.api.comps.service.net;

import com.tencent.gaya.framework.interfaces.IKVOptions;

import java.io.InputStream;

/** The answer to a NetRequest. */
public interface NetResponse {
    /** Keys of a response's values. */
    interface Attribute {
            String CHARSET = "resp.charset";
            String CONTENT_ENCODING = "resp.content_encoding";
            String CONTENT_LENGTH = "resp.content_length";
            String DATA_STREAM = "resp.data_stream";
            String ERROR_CODE = "resp.error_code";
            String EXCEPTION = "resp.exception";
            String HEADERS = "resp.headers";
            String NETWORK_STATUS = "resp.network_status";
            String REQUEST = "resp.request";
            String STATUS_CODE = "resp.status_code";
    }

    /** The response body. */
    interface DataBody {
        String dataString();
        String encoding();
        byte[] errorData();
        Exception exception();
        long length();
        byte[] rawData();
        InputStream streamData();
    }

    /** Sets up a response (used by the adapter that performs the request). */
    interface Builder extends IKVOptions {
        NetResponse build();
        Builder charset(String charset);
        Builder content(long length, String encoding);
        Builder dataStream(InputStream inputStream);
        Builder errorCode(int errCode);
        Builder exception(Exception exception);
        Builder header(String key, String value);
        Builder networkStatus(int netStatus);
        Builder status(int statusCode);
    }

    boolean available();
    Builder getBuilder();
    DataBody getDataBody();
    int getErrorCode();
    NetHeader getHeader();
    int getNetworkStatus();
    NetRequest getRequest();
    int getStatusCode();
}
