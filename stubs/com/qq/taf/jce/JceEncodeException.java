// Stand-in for Tencent's JCE (TAF) serialization runtime (com.qq.taf.jce; no registry serves it).
package com.qq.taf.jce;

/** A value cannot be written. */
public class JceEncodeException extends RuntimeException {
    public JceEncodeException(String message) { super(message); }
}
