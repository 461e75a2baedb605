package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetAdapter;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.exception.NetErrorException;
import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.foundation.api.comps.service.net.processor.ResponseProcessor;
import com.tencent.gaya.framework.tools.Streams;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The network component's adapter: sends a request through the platform's HttpURLConnection,
 * running the request's processors before and after, retrying failed connections.
 */
final class NetAdapterImpl implements NetAdapter {
    private final Map<Long, HttpURLConnection> running = new ConcurrentHashMap<>();

    @Override
    public NetResponse doConnect(NetRequest request) {
        List<HttpProcessor> before = request instanceof NetRequestImpl ? ((NetRequestImpl) request).primaryProcessors : request.getProcessors();
        List<HttpProcessor> after = request instanceof NetRequestImpl ? ((NetRequestImpl) request).secondaryProcessors : request.getProcessors();
        for (HttpProcessor p : before) {
            if (p instanceof RequestProcessor) ((RequestProcessor) p).onRequest(request);
        }
        NetResponse response = null;
        for (int attempt = 0, tries = Math.max(1, request.getRetryNum()); attempt < tries && response == null; attempt++) {
            response = connect(request, attempt == tries - 1);
        }
        for (HttpProcessor p : after) {
            if (p instanceof ResponseProcessor) ((ResponseProcessor) p).onResponse(response);
        }
        return response;
    }

    /** Null when the connection failed and another try is left. */
    private NetResponse connect(NetRequest request, boolean last) {
        NetResponseImpl.ResponseBuilder builder = new NetResponseImpl.ResponseBuilder(request);
        HttpURLConnection conn = null;
        try {
            URL url = new URL(request.getUrl());
            conn = (HttpURLConnection) (request.getProxy() != null ? url.openConnection(request.getProxy()) : url.openConnection());
            running.put(request.getRequestId(), conn);
            conn.setConnectTimeout(request.getTimeOut());
            conn.setReadTimeout(request.getTimeOut());
            conn.setRequestMethod(request.getMethod().name());
            for (Map.Entry<String, String> h : request.getHeaders().entrySet()) conn.setRequestProperty(h.getKey(), h.getValue());
            byte[] post = request.getPostData();
            if (request.getMethod() == NetRequest.NetMethod.POST && post != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(post);
                }
            }
            int status = conn.getResponseCode();
            builder.status(status).errorCode(0).networkStatus(status).content(conn.getContentLengthLong(), conn.getContentEncoding());
            for (Map.Entry<String, List<String>> h : conn.getHeaderFields().entrySet()) {
                if (h.getKey() != null && !h.getValue().isEmpty()) builder.header(h.getKey(), h.getValue().get(0));
            }
            if (status >= 400) {
                InputStream err = conn.getErrorStream();
                builder.exception(new NetErrorException(status, conn.getResponseMessage(),
                        err == null ? null : new ByteArrayInputStream(Streams.toBytesThrow(err))));
            } else {
                byte[] body = Streams.toBytesThrow(conn.getInputStream());
                builder.dataStream(new ByteArrayInputStream(body));
                if (conn.getContentLengthLong() < 0) builder.content(body.length, conn.getContentEncoding());
            }
            return builder.build();
        } catch (IOException e) {
            return last ? builder.errorCode(-1).exception(e).build() : null;
        } finally {
            running.remove(request.getRequestId());
            if (conn != null) conn.disconnect();
        }
    }

    @Override
    public boolean cancel(long requestId) {
        HttpURLConnection conn = running.remove(requestId);
        if (conn == null) return false;
        conn.disconnect();
        return true;
    }
}
