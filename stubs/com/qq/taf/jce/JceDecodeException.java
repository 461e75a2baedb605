// Stand-in for Tencent's JCE (TAF) serialization runtime (com.qq.taf.jce; no registry serves it).
package com.qq.taf.jce;

/** The bytes do not hold what the reader asked for. */
public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) { super(message); }
}
