/*
 * Wraps the single reason code for a refresh reroute request and serializes it as tag 0 of a JCE
 * stream. A new instance defaults to RouteSearchReason.Refresh, and readFrom keeps the current
 * value when tag 0 is absent.
 */
package com.tencent.navix.core.common.jce.navcore;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 刷新重新算路请求信息
 */
public final class JCRefreshRerouteParam extends JceStruct implements Cloneable {
    /**
     * 重新算路原因@see RouteSearchReason
     */
    public int reroute_reason_;

    public static int cache_reroute_reason_;

    /**
     * Starts at Refresh's value, so a request built without arguments is tagged as a refresh.
     */
    public JCRefreshRerouteParam() {
        this.reroute_reason_ = RouteSearchReason.Refresh.value();
    }

    @Override
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return result;
    }

    /**
     * Takes any int without checking it against RouteSearchReason.
     */
    public JCRefreshRerouteParam(int reroute_reason_) {
        this.reroute_reason_ = reroute_reason_;
    }

    @Override
    public void display(StringBuilder toAppendTo, int indentLevel) {
        JceDisplayer displayer = new JceDisplayer(toAppendTo, indentLevel);
        displayer.display(reroute_reason_, "reroute_reason_");
    }

    @Override
    public void displaySimple(StringBuilder toAppendTo, int level) {
        JceDisplayer displayer = new JceDisplayer(toAppendTo, level);
        displayer.displaySimple(reroute_reason_, false);
    }

    /**
     * Null gives false. Otherwise the result is true only when the reason codes match.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        JCRefreshRerouteParam o = (JCRefreshRerouteParam) other;
        return JceUtil.equals(reroute_reason_, o.reroute_reason_);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public int getReroute_reason_() {
        return reroute_reason_;
    }

    public void setReroute_reason_(int reroute_reason_) {
        this.reroute_reason_ = reroute_reason_;
    }

    /**
     * The current value is passed as the fallback. After the no-argument constructor, a stream
     * without tag 0 leaves Refresh's value in place.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.reroute_reason_ = inputStream.read(this.reroute_reason_, 0, false);
    }

    /**
     * The reason is always written, even when it is zero.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.reroute_reason_, 0);
    }

    @Override
    public String className() {
        return "navcore.JCRefreshRerouteParam";
    }

    public String fullClassName() {
        return "com.tencent.navix.core.common.jce.navcore.JCRefreshRerouteParam";
    }
}
