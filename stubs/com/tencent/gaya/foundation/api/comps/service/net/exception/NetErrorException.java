// Stand-in for the gaya SDK's NetErrorException: an HTTP error answer with its error body.
package com.tencent.gaya.foundation.api.comps.service.net.exception;

import java.io.IOException;
import java.io.InputStream;

/** An HTTP status error, keeping the server's error body. */
public class NetErrorException extends IOException {
    private final int statusCode;
    private final transient InputStream errorStream;

    public NetErrorException(int statusCode, String message, InputStream errorStream) {
        super(message);
        this.statusCode = statusCode;
        this.errorStream = errorStream;
    }

    public int getStatusCode() { return statusCode; }

    public InputStream getErrorStream() { return errorStream; }
}
