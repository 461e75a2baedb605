/*
 * Holds a response's request id, status, reason code, message and payload bytes, and converts them
 * to and from the JCE tagged binary format. writeTo emits tags 0 to 4 in field order and readFrom
 * reads the same tags, with only tag 0 required. The static cache_data array is the byte-array
 * template the reader needs for tag 4. Equality compares all five fields, and the display methods
 * print them in tag order.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ResponseBody extends JceStruct implements Cloneable {
    public static int cache_reason;
    public static byte[] cache_data;
    public int reqid = 0;
    public int status = 0;
    public int reason = 0;
    public String message = "";
    /**
     * Starts null; while it stays null, writeTo omits tag 4.
     */
    public byte[] data = null;

    static {
        cache_data = new byte[1];
        cache_data[0] = (byte) 0;
    }

    public ResponseBody() {
    }

    /**
     * The payload array is stored by reference, not copied.
     */
    public ResponseBody(int reqid, int status, int reason, String message, byte[] data) {
        this.reqid = reqid;
        this.status = status;
        this.reason = reason;
        this.message = message;
        this.data = data;
    }

    /**
     * Shallow copy, so the clone shares the data array; null comes back only if super.clone throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public String className() {
        return "navcore.ResponseBody";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.ResponseBody";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.reqid, "reqid");
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.reason, "reason");
        jceDisplayer.display(this.message, "message");
        jceDisplayer.display(this.data, "data");
    }

    /**
     * Prints the values on one line; every field except data passes true for the separator flag.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.reqid, true);
        jceDisplayer.displaySimple(this.status, true);
        jceDisplayer.displaySimple(this.reason, true);
        jceDisplayer.displaySimple(this.message, true);
        jceDisplayer.displaySimple(this.data, false);
    }

    /**
     * Null yields false. Otherwise the fields are compared through JceUtil.equals from tag 0
     * upward, and the first mismatch ends the check.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ResponseBody responseBody = (ResponseBody) obj;
        return JceUtil.equals(this.reqid, responseBody.reqid) && JceUtil.equals(this.status, responseBody.status) && JceUtil.equals(this.reason, responseBody.reason) && JceUtil.equals(this.message, responseBody.message) && JceUtil.equals(this.data, responseBody.data);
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
     * reqid must be present at tag 0. For tags 1 and 2, the current values serve as fallbacks if
     * those tags are missing. Tag 4 is decoded using cache_data as the type template.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.reqid = jceInputStream.read(this.reqid, 0, true);
        this.status = jceInputStream.read(this.status, 1, false);
        this.reason = jceInputStream.read(this.reason, 2, false);
        this.message = jceInputStream.readString(3, false);
        this.data = jceInputStream.read(cache_data, 4, false);
    }

    /**
     * reqid, status and reason are written unconditionally; message and data are skipped when
     * null, so a null message is not sent as an empty string.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.reqid, 0);
        jceOutputStream.write(this.status, 1);
        jceOutputStream.write(this.reason, 2);
        if (this.message != null) {
            jceOutputStream.write(this.message, 3);
        }
        if (this.data != null) {
            jceOutputStream.write(this.data, 4);
        }
    }

    /**
     * Plain accessors, one getter and setter per field, with no validation.
     */
    public int getReqid() {
        return this.reqid;
    }

    public void setReqid(int reqid) {
        this.reqid = reqid;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReason() {
        return this.reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
