package com.obnevio.lib_base.network.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs requests and responses at the given level while debug is on; otherwise passes them through.
 */
public class LoggingInterceptor implements Interceptor {

    private boolean debug;
    private Level level = Level.BASIC;
    private int type = Log.INFO;
    private String requestTag = "LoggingI";

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /** the android.util.Log priority the lines are written with */
    public void setType(int type) {
        this.type = type;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!debug || level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder out = new StringBuilder(request.method()).append(' ').append(request.url());
        if (level != Level.BASIC) {
            out.append('\n').append(request.headers());
        }
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            out.append('\n').append(buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        out.append("\n<- ").append(response.code()).append(' ')
                .append((System.nanoTime() - start) / 1000000).append("ms");
        if (level != Level.BASIC) {
            out.append('\n').append(response.headers());
        }
        if (level == Level.BODY) {
            out.append('\n').append(response.peekBody(Long.MAX_VALUE).string());
        }
        Log.println(type, requestTag, out.toString());
        return response;
    }
}
