/*
 * Holds one request's fields (id, url, body bytes, method code, headers, timeout, file) and
 * converts them to and from the JCE tagged binary format. readFrom and writeTo use the same tag
 * for each field, 0 through 6, so an instance written by writeTo can be rebuilt by readFrom. Only
 * tag 0 is read as required. The static cache_ values give the JCE reader templates for the
 * byte-array and map types it must decode. display and displaySimple print the same seven fields
 * in tag order for debugging.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class RequestBody extends JceStruct implements Cloneable {
    public static int cache_method;
    /**
     * Passed to the reader by readFrom as the type template for tag 2, so the reader knows to
     * decode a byte array there.
     */
    public static byte[] cache_data;
    /**
     * Type template for the headers map at tag 4; the static block puts one String-to-String entry
     * in it so the reader can learn the key and value types.
     */
    public static Map<String, String> cache_headers;
    public int reqid = 0;
    public String url = "";
    /**
     * Starts null, and writeTo omits tag 2 while it stays null.
     */
    public byte[] data = null;
    public int method = 0;
    /**
     * Starts null; while it is null, writeTo emits no tag 4.
     */
    public Map<String, String> headers = null;
    public int timeout = 0;
    public String file = "";

    static {
        cache_data = new byte[1];
        cache_data[0] = (byte) 0;
        cache_headers = new HashMap<>();
        cache_headers.put("", "");
    }

    public RequestBody() {
    }

    /**
     * Stores every argument as given; the array and map are kept by reference, so later changes
     * made by the caller show through.
     */
    public RequestBody(int reqid, String url, byte[] data, int method, Map<String, String> headers, int timeout, String file) {
        this.reqid = reqid;
        this.url = url;
        this.data = data;
        this.method = method;
        this.headers = headers;
        this.timeout = timeout;
        this.file = file;
    }

    /**
     * Shallow copy via Object.clone, so data and headers are shared with the original; null is
     * returned only if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    /**
     * Short JCE type name, distinct from the Java name returned by fullClassName.
     */
    public String className() {
        return "navcore.RequestBody";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.RequestBody";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.reqid, "reqid");
        jceDisplayer.display(this.url, "url");
        jceDisplayer.display(this.data, "data");
        jceDisplayer.display(this.method, "method");
        jceDisplayer.display(this.headers, "headers");
        jceDisplayer.display(this.timeout, "timeout");
        jceDisplayer.display(this.file, "file");
    }

    /**
     * Single-line form: the trailing boolean is true for every field except the last one, file,
     * which passes false.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.reqid, true);
        jceDisplayer.displaySimple(this.url, true);
        jceDisplayer.displaySimple(this.data, true);
        jceDisplayer.displaySimple(this.method, true);
        jceDisplayer.displaySimple(this.headers, true);
        jceDisplayer.displaySimple(this.timeout, true);
        jceDisplayer.displaySimple(this.file, false);
    }

    /**
     * A null argument returns false before any field is read; otherwise the fields are compared
     * through JceUtil.equals in tag order, and the first mismatch ends the check.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RequestBody requestBody = (RequestBody) obj;
        return JceUtil.equals(this.reqid, requestBody.reqid) && JceUtil.equals(this.url, requestBody.url) && JceUtil.equals(this.data, requestBody.data) && JceUtil.equals(this.method, requestBody.method) && JceUtil.equals(this.headers, requestBody.headers) && JceUtil.equals(this.timeout, requestBody.timeout) && JceUtil.equals(this.file, requestBody.file);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * Tag 0 is read as required. For tags 3 and 5, the current field value is passed as the
     * fallback returned when that tag is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.reqid = jceInputStream.read(this.reqid, 0, true);
        this.url = jceInputStream.readString(1, false);
        // cache_data only tells the reader to expect a byte array; the array the reader returns is
        // what gets assigned to data.
        this.data = jceInputStream.read(cache_data, 2, false);
        this.method = jceInputStream.read(this.method, 3, false);
        // The raw Map result is cast to the declared String-to-String type, shaped by the
        // cache_headers template.
        this.headers = (Map) jceInputStream.read(cache_headers, 4, false);
        this.timeout = jceInputStream.read(this.timeout, 5, false);
        this.file = jceInputStream.readString(6, false);
    }

    /**
     * Fields go out in tag order 0 to 6. The three int fields are always written; each reference
     * field is skipped when null, so a reader sees that tag as absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.reqid, 0);
        if (this.url != null) {
            jceOutputStream.write(this.url, 1);
        }
        if (this.data != null) {
            jceOutputStream.write(this.data, 2);
        }
        jceOutputStream.write(this.method, 3);
        if (this.headers != null) {
            jceOutputStream.write(this.headers, 4);
        }
        jceOutputStream.write(this.timeout, 5);
        if (this.file != null) {
            jceOutputStream.write(this.file, 6);
        }
    }

    /**
     * Plain accessors follow, one getter and setter per field, with no copying or validation.
     */
    public int getReqid() {
        return this.reqid;
    }

    public void setReqid(int reqid) {
        this.reqid = reqid;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getMethod() {
        return this.method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getFile() {
        return this.file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
