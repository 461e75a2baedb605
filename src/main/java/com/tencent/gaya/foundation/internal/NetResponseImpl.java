/*
 * Represents a network response whose fields live in one KVMap.KeyValues, filled by
 * ResponseBuilder and read by NetResponseImpl and its body classes. The builder seeds the request,
 * status 0, error code -1 and charset UTF-8. A response is available only when the error code is 0
 * and the status is 200. getDataBody picks a body class from the request's ResponseBodyType on
 * first use and caches it: StreamDataBody hands out the stream, RawDataBody reads it into bytes
 * once, and StringDataBody decodes those bytes with the stored charset.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetHeader;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.exception.NetErrorException;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class NetResponseImpl implements NetResponse {

    /**
     * Reads the response stream fully into a byte array on the first rawData call and keeps it.
     * After that, streamData serves a fresh ByteArrayInputStream over those bytes instead of the
     * underlying stream.
     */
    static class RawDataBody extends StreamDataBody {

        byte[] rawBytes = null;

        public RawDataBody(KVMap.KeyValues keyValues) {
            super(keyValues);
        }

        @Override
        public byte[] rawData() {
            // If reading fails, the exception is only printed and rawBytes stays null, so the next
            // call reads again.
            if (rawBytes == null) {
                InputStream stream = streamData();
                try {
                    rawBytes = Streams.toBytesThrow(stream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return rawBytes;
        }

        @Override
        public InputStream streamData() {
            // An empty array counts as unread, so a zero-length body falls back to
            // super.streamData().
            if (rawBytes != null && rawBytes.length > 0) {
                return new ByteArrayInputStream(rawBytes);
            } else {
                return super.streamData();
            }
        }
    }

    /**
     * Decodes rawData() with the CHARSET value and caches the text in string.
     */
    static final class StringDataBody extends RawDataBody {

        String string = "";

        public StringDataBody(KVMap.KeyValues keyValues) {
            super(keyValues);
        }

        @Override
        public String dataString() {
            // The empty string marks "not yet decoded", so a body that decodes to "" is decoded
            // again on each call. When rawData() returns null or the charset is unsupported, the
            // result stays "".
            if (TextUtils.isEmpty(string)) {
                String charset = values.getValue(Attribute.CHARSET, String.class);
                byte[] raw = rawData();
                if (raw != null) {
                    try {
                        string = new String(raw, charset);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            return string;
        }
    }

    /**
     * Base body that reads every field straight from the shared values. dataString and rawData
     * return "" and null here; the subclasses supply real results.
     */
    static class StreamDataBody implements DataBody {

        KVMap.KeyValues values;

        public StreamDataBody(KVMap.KeyValues keyValues) {
            this.values = keyValues;
        }

        @Override
        public String dataString() {
            // do nothing;
            return "";
        }

        @Override
        public String encoding() {
            return values.getValue(Attribute.CONTENT_ENCODING, String.class);
        }

        @Override
        public byte[] errorData() {
            // Error bytes exist only when the stored exception is a NetErrorException carrying an
            // error stream. In every other case, and when reading fails, the method returns null.
            Exception exception = values.getValue(Attribute.EXCEPTION, Exception.class);
            if (exception instanceof NetErrorException) {
                InputStream inputStream = ((NetErrorException)exception).getErrorStream();
                if (inputStream != null) {
                    try {
                        return Streams.toBytesThrow(inputStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Streams.safeClose(inputStream);
                        return null;
                    }
                }
            }
            return null;
        }

        @Override
        public Exception exception() {
            return values.getValue(Attribute.EXCEPTION, Exception.class);
        }

        @Override
        public long length() {
            // CONTENT_LENGTH is stored only by ResponseBuilder.content.
            return values.getValue(Attribute.CONTENT_LENGTH, long.class);
        }

        @Override
        public byte[] rawData() {
            // do nothing;
            return null;
        }

        @Override
        public InputStream streamData() {
            InputStream inputStream = values.getValue(Attribute.DATA_STREAM, InputStream.class);
            // A stream that supports mark is reset to its mark, so each call does not start where
            // an earlier reader stopped. Other streams are returned as they are, so a second
            // reader sees only what the first reader left.
            if (inputStream != null && inputStream.markSupported()) {
                try {
                    inputStream.reset();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return inputStream;
        }
    }

    public final static class ResponseBuilder implements Builder {

        private final KVMap.KeyValues values = new KVMap.KeyValues();

        /**
         * With these defaults, available() stays false until both errorCode(0) and status(200) are
         * set.
         */
        public ResponseBuilder(NetRequest request) {
            this.values.addValue(Attribute.REQUEST, NetRequest.class, request);
            this.values.addValue(Attribute.STATUS_CODE, int.class, 0);
            this.values.addValue(Attribute.ERROR_CODE, int.class, -1);
            this.values.addValue(Attribute.CHARSET, String.class, "UTF-8");
        }

        @Override
        public NetResponse build() {
            return new NetResponseImpl(this);
        }

        @Override
        public Builder charset(String charset) {
            this.values.addValue(Attribute.CHARSET, String.class, charset);
            return this;
        }

        @Override
        public Builder content(long length, String encoding) {
            this.values.addValue(Attribute.CONTENT_LENGTH, long.class, length);
            this.values.addValue(Attribute.CONTENT_ENCODING, String.class, encoding);
            return this;
        }

        @Override
        public KVMap.KeyValues data() {
            return this.values;
        }

        @Override
        public Builder dataStream(InputStream inputStream) {
            this.values.addValue(Attribute.DATA_STREAM, InputStream.class, inputStream);
            return this;
        }

        @Override
        public Builder errorCode(int errCode) {
            this.values.addValue(Attribute.ERROR_CODE, int.class, errCode);
            return this;
        }

        @Override
        public Builder exception(Exception exception) {
            this.values.addValue(Attribute.EXCEPTION, Exception.class, exception);
            return this;
        }

        /**
         * Headers with a null or empty key are dropped. The map is created and stored on the first
         * header, and later calls put into the map that getValue returns; a repeated key replaces
         * its value.
         */
        @Override
        public Builder header(String key, String value) {
            if (TextUtils.isEmpty(key)) {
                return this;
            }
            Map<String, String> headers;
            if (this.values.hasValue(Attribute.HEADERS)) {
                headers = this.values.getValue(Attribute.HEADERS, Map.class);
            } else {
                headers = new HashMap<String, String>();
                this.values.addValue(Attribute.HEADERS, Map.class, headers);
            }
            headers.put(key, value);
            return this;
        }

        @Override
        public Builder networkStatus(int netStatus) {
            this.values.addValue(Attribute.NETWORK_STATUS, int.class, netStatus);
            return this;
        }

        @Override
        public Builder status(int statusCode) {
            this.values.addValue(Attribute.STATUS_CODE, int.class, statusCode);
            return this;
        }
    }

    /**
     * Created on the first getDataBody call and reused afterwards, so a body's cached bytes or
     * text persist across calls.
     */
    private DataBody cachedBody = null;

    private final ResponseBuilder builder;
    private final KVMap.KeyValues values;

    public NetResponseImpl(ResponseBuilder builder) {
        this.builder = builder;
        // The response shares the builder's KeyValues rather than copying them, so builder calls
        // made after build() change this response too.
        this.values = builder.data();
    }

    @Override
    public final boolean available() {
        return getErrorCode() == 0 && getStatusCode() == HttpURLConnection.HTTP_OK;
    }

    @Override
    public final Builder getBuilder() {
        return this.builder;
    }

    @Override
    public final DataBody getDataBody() {
        // get response body type. (Param by request)
        NetRequest.ResponseBodyType bodyType = getRequest().getRespBodyType();

        // create the cached data body by its type.
        if (cachedBody == null) {
            DataBody body = null;
            // The request's body type is read on every call but used only the first time; the body
            // chosen then is returned from then on.
            switch (bodyType) {
                case STRING:
                    body = new StringDataBody(this.values);
                    break;
                case RAW:
                    body = new RawDataBody(this.values);
                    break;
                case STREAM:
                    body = new StreamDataBody(this.values);
                    break;
            }
            cachedBody = body;
        }
        return cachedBody;
    }

    @Override
    public final int getErrorCode() {
        return this.values.getValue(Attribute.ERROR_CODE, int.class);
    }

    @Override
    public final NetHeader getHeader() {
        // A new view is built on each call. It reads HEADERS at call time, so headers added later
        // still appear. all() returns an unmodifiable view, or an empty map when no header was
        // set.
        return new NetHeader() {
            @Override
            public Map<String, String> all() {
                Map headers = values.getValue(Attribute.HEADERS, Map.class);
                return headers == null ? Collections.<String, String>emptyMap() : Collections.unmodifiableMap(headers);
            }

            @Override
            public String readReqHeaderValue(String key) {
                // Request headers come from the request itself, not from this response's values.
                return (String) getRequest().getHeaders().get(key);
            }

            @Override
            public String readRespHeaderValue(String key) {
                Map headers = values.getValue(Attribute.HEADERS, Map.class);
                return headers == null ? null : (String) headers.get(key);
            }
        };
    }

    @Override
    public final int getNetworkStatus() {
        return this.values.getValue(Attribute.NETWORK_STATUS, int.class);
    }

    @Override
    public final NetRequest getRequest() {
        return this.values.getValue(Attribute.REQUEST, NetRequest.class);
    }

    @Override
    public final int getStatusCode() {
        return this.values.getValue(Attribute.STATUS_CODE, int.class);
    }
}
